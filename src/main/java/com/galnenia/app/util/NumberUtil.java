/*
 * Adds and multiplies Doubles through BigDecimal built from their decimal strings, which avoids
 * binary rounding. The formatted variants then round to two decimals. Example: add2(0.1, 0.2)
 * gives 0.3, not 0.30000000000000004. A null argument throws NullPointerException.
 */
package com.galnenia.app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtil {
    public static Double add2(Double d1, Double d2) {
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1
                .add(b2)
                .doubleValue();
    }

    public static String format2(Double d1) {
        // Root-locale symbols always give "." as the decimal mark, which Double.parseDouble in the
        // formatted methods needs. Example: 3.0 gives "3.00", and 1234.5 gives "1234.50" with no
        // grouping.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return df.format(d1);
    }

    public static Double addFormatted(Double d1, Double d2) {
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // The sum is rounded to two decimals through the string form and parsed back. Example:
        // 1.005 + 2.0 becomes 3.005, which rounds to about 3.0 or 3.01.
        return Double.parseDouble(df.format(NumberUtil.add2(d1, d2)));
    }

    public static Double multiplyFormatted(Double d1, Double d2) {
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Example: 1.1 and 3.0 multiply to 3.3, format as "3.30" and parse back to 3.3.
        return Double.parseDouble(df.format(NumberUtil.multiply2(d1, d2)));
    }

    public static Double multiply2(Double d1, Double d2) {
        BigDecimal b1 = new BigDecimal(d1.toString());
        BigDecimal b2 = new BigDecimal(d2.toString());
        return b1
                .multiply(b2)
                .doubleValue();
    }
}
