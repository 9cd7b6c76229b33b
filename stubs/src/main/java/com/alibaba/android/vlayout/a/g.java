// Stand-in for vlayout (com.alibaba:vlayout, not served): LinearLayoutHelper, one item a row, as
// the app names it.
package com.alibaba.android.vlayout.a;

public class g extends a_2 {
}
