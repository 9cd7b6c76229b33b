/*
 * Parses both parts once in the constructor. The class has getters only, so the parts never change
 * afterwards.
 */
package com.galnenia.app.ui.bean;

/**
 * The result string the Alipay SDK's pay call returns, split into its parts. The string has the
 * form resultStatus={9000};memo={...};result={...}, in any order. A missing part reads null, and a
 * null raw string gives all parts null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        resultStatus = part(rawResult, "resultStatus");
        result = part(rawResult, "result");
    }

    /**
     * The text between key={ and the closing brace that ends the part, so a value may itself hold
     * semicolons or braces.
     */
    private static String part(String raw, String key) {
        if (raw == null) {
            return null;
        }
        String open = key + "={";
        int start = raw.startsWith(open) ? 0 : raw.indexOf(";" + open);
        if (start < 0) {
            return null;
        }
        start = raw.indexOf(open, start) + open.length();
        // Trace for resultStatus={9000};result={ok}: resultStatus starts at index 14, and }; is
        // found at 18, giving 9000. result comes last with no }; after it, so the final closing
        // brace at 30 ends it, giving ok.
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        // memo={} yields an empty string, and a closing brace found before start yields null.
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
