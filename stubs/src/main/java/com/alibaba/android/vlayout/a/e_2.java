// Stand-in for vlayout (com.alibaba:vlayout, not served): GridLayoutHelper(spanCount), as the app
// names it.
package com.alibaba.android.vlayout.a;

public class e_2 extends a_2 {
    public e_2(int spanCount) {
        span = Math.max(1, spanCount);
    }
}
