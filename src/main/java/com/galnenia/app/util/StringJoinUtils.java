/*
 * Joins cable type models into one display string.
 */
package com.galnenia.app.util;

import com.galnenia.app.ui.bean.CableListBean;

import java.util.List;

public class StringJoinUtils {
    /**
     * The models of the cable types, each followed by two spaces (as HtmlUtils.joinStrings). A
     * null or empty list, or a null model, adds nothing.
     */
    public static String join(List<CableListBean.CableTypeBean> types) {
        // Example: models "A", a null entry and "B" give "A  B  ", with the trailing two spaces
        // kept.
        StringBuilder result = new StringBuilder();
        if (types != null) {
            for (CableListBean.CableTypeBean type : types) {
                if (type != null && type.getCategoryModel() != null) {
                    result.append(type.getCategoryModel()).append("  ");
                }
            }
        }
        // The result is never null.
        return result.toString();
    }
}
