// Stand-in for JAnalytics' aop wrapper (not served): the AppCompatActivity base that the SDK's bytecode weaving
// puts under the app's activities for page tracking. Nothing is tracked here; it is a plain AppCompatActivity.
package cn.jiguang.analytics.android.api.aop;

import android.support.v7.app.AppCompatActivity;

public class JACAct extends AppCompatActivity {
}
