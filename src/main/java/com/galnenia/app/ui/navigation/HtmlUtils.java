package com.galnenia.app.ui.navigation;

import android.util.Log;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {
    /**
     * Every item is followed by two spaces, the last one included. A null or empty list gives "".
     */
    public static String joinStrings(List<String> sList) {
        String result = "";
        if (sList != null && sList.size() > 0) {
            for (int i = 0; i < sList.size(); i++) {
                result = result + sList.get(i) + "  ";
            }
        }
        return result;
    }

    /**
     * Every quoted style attribute becomes width:100%;height:auto. Then every <p> tag, with or
     * without attributes, and every </p> tag becomes the matching div tag.
     */
    public static String fixHtmlContent(String htmlContent) {
        String regex = "style=\\\"(.*?)\\\"";
        String replace = "style=\"width:100%;height:auto\"";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(htmlContent);
        if (matcher.find()) {
            htmlContent = matcher.replaceAll(replace);
        }
        String okContent = htmlContent.replaceAll("<(/?)p(\\s[^>]*)?>", "<$1div$2>");
        Log.i("dota", "okContent =======" + okContent);
        return okContent;
    }
}
