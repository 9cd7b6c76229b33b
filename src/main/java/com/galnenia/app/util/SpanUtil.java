package com.galnenia.app.util;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtil {
    /**
     * Colors the whole string with one color.
     */
    public static SpannableString colorSpan(String text, int color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * text is the displayed text and amount its leading part, with amount no longer than text. If amount
     * has no dot, no span is applied. Example: amount "12.50", text "12.50元" colors "12.50" and
     * shrinks ".50元" to 60% size.
     */
    public static SpannableString colorSpanAfterDot(String amount, String text, int color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(null, 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (amount.contains(".")) {
            spannableString.setSpan(new ForegroundColorSpan(color), 0, amount.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.6f), amount.indexOf("."), text.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Colors the first and last characters with color and characters 1 to inner.length() with
     * color2. text needs at least inner.length()+1 characters. Example: inner "abc", text "[abc]".
     */
    public static SpannableString twoColorSpan(String inner, String text, int color, int color2) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), 1, inner.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new ForegroundColorSpan(color), text.length() - 1, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The first prefix.length() characters get color1 and the rest get color2. A prefix longer than text
     * throws IndexOutOfBoundsException.
     */
    public static SpannableString splitColorSpan(String prefix, String text, int color1,
                                                 int color2) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, prefix.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), prefix.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Example: amount "9.90", text "9.90元". "9.90" gets color1, "元" gets color2, and ".90元" is drawn
     * at 60% size.
     */
    public static SpannableString dotSplitColorSpan(String amount, String text, int color1, int color2) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(null, 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (amount.contains(".")) {
            spannableString.setSpan(new ForegroundColorSpan(color1), 0, amount.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color2), amount.length(), text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(0.6f), amount.indexOf("."), text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
 }
