// Stand-in for JAnalytics' aop wrapper (not served): the support Fragment base the SDK's weaving inserts for
// page tracking. Nothing is tracked here; it is a plain android.support.v4.app.Fragment.
package cn.jiguang.analytics.android.api.aop;

import android.support.v4.app.Fragment;

public class JFragV4 extends Fragment {
}
