/*
 * Caches findViewById results in a SparseArray stored as the view's tag, so repeated lookups on a
 * reused item view skip the tree search.
 */
package com.galnenia.app.util;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {
    public static <T extends View> T findViewWithCache(View view, int id) {
        // The view's tag must be unset or already this cache; any other tag object throws
        // ClassCastException here.
        SparseArray sparseArray = (SparseArray) view.getTag();
        if (sparseArray == null) {
            sparseArray = new SparseArray();
            view.setTag(sparseArray);
        }
        View cached = (View) sparseArray.get(id);
        if (cached == null) {
            // A missing id caches null, so the next call searches again.
            cached = view.findViewById(id);
            sparseArray.put(id, cached);
        }
        // Unchecked cast: if T does not match the found view, the caller's assignment throws
        // ClassCastException.
        return (T) cached;
    }
}
