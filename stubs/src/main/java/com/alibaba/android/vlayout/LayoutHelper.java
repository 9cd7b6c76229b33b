// Stand-in for vlayout (com.alibaba:vlayout, not served): LayoutHelper, the layout rule of one
// sub-adapter's range of items in a VirtualLayoutManager.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** Items of this range sit this many to a row. */
    protected int span = 1;
    /** Colour painted behind this range; 0 paints nothing. */
    protected int bgColor;
}
