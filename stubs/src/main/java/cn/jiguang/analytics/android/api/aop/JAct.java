// Stand-in for JAnalytics' aop wrapper (not served): the android.app.Activity base the SDK's weaving inserts
// for page tracking. Nothing is tracked here; it is a plain Activity.
package cn.jiguang.analytics.android.api.aop;

import android.app.Activity;

public class JAct extends Activity {
}
