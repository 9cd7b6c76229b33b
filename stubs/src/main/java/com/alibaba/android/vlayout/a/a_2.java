// Stand-in for vlayout (com.alibaba:vlayout, not served): BaseLayoutHelper, as the app names it.
package com.alibaba.android.vlayout.a;

import com.alibaba.android.vlayout.LayoutHelper;

public class a_2 extends LayoutHelper {
    /** Sets the background colour of the range. */
    public void d(int color) {
        bgColor = color;
    }
}
