/* Stand-in for com.aspsine.irecyclerview.d.a.e_2 (not served): the multi-item type support of d_2. */
package com.aspsine.irecyclerview.d.a;

public interface e_2<T> {
    /** The layout id of a view type. */
    int a(int viewType);

    /** The view type of the item at a position. */
    int a(int position, T item);
}
