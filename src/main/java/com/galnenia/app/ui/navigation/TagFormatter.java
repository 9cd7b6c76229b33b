/*
 * Builds a display label: an optional name wrapped in 【】 with a space on each side, followed by
 * the tags joined by commas.
 */
package com.galnenia.app.ui.navigation;

import android.text.TextUtils;

import java.util.List;

public class TagFormatter {

    public static StringBuilder formatTags(String name, List<String> tags) {
        StringBuilder sb = new StringBuilder();

        // TextUtils.isEmpty treats both null and "" as empty, so no bracket part is added for
        // them.
        if (!TextUtils.isEmpty(name)) {
            sb.append(" ");
            sb.append("【");
            sb.append(name);
            sb.append("】");
            sb.append(" ");
        }
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                // The last tag gets no trailing comma. Example: name "A" with tags [x, y] gives "
                // 【A】 x,y", and a null name with null tags gives an empty builder.
                if (i == tags.size() - 1) {
                    sb.append(tags.get(i));
                } else {
                    sb.append(tags.get(i));
                    sb.append(",");
                }
            }
        }
        return sb;
    }
}
