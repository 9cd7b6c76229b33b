package com.galnenia.app.util;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtil {
    /**
     * Colors the whole string with one color.
     */
    public static SpannableString colorSpan(String str, int color) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * str2 is the displayed text and str its leading part, with str no longer than str2. If str
     * has no dot, no span is applied. Example: str "12.50", str2 "12.50元" colors "12.50" and
     * shrinks ".50元" to 60% size.
     */
    public static SpannableString colorSpanAfterDot(String str, String str2, int color) {
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(null, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (str.contains(".")) {
            spannableString.setSpan(new ForegroundColorSpan(color), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str2.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Colors the first and last characters with color and characters 1 to str.length() with
     * color2. str2 needs at least str.length()+1 characters. Example: str "abc", str2 "[abc]".
     */
    public static SpannableString twoColorSpan(String str, String str2, int color, int color2) {
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), 1, str.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new ForegroundColorSpan(color), str2.length() - 1, str2.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The first str.length() characters get color1 and the rest get color2. A str longer than str2
     * throws IndexOutOfBoundsException.
     */
    public static SpannableString splitColorSpan(String str, String str2, int color1,
                                                 int color2) {
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, str.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), str.length(), str2.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Example: str "9.90", str2 "9.90元". "9.90" gets color1, "元" gets color2, and ".90元" is drawn
     * at 60% size.
     */
    public static SpannableString dotSplitColorSpan(String str, String str2, int color1, int color2) {
        SpannableString spannableString = new SpannableString(str2);
        spannableString.setSpan(null, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (str.contains(".")) {
            spannableString.setSpan(new ForegroundColorSpan(color1), 0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color2), str.length(), str2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
 }
