/* Stand-in for com.aspsine.irecyclerview.d.a.f_2 (not served): the row click listener of d_2. */
package com.aspsine.irecyclerview.d.a;

import android.view.View;
import android.view.ViewGroup;

public interface f_2<T> {
    /** Click on a row. */
    void b(ViewGroup parent, View view, T item, int position);

    /** Long click on a row; true consumes it. */
    boolean a(ViewGroup parent, View view, T item, int position);
}
