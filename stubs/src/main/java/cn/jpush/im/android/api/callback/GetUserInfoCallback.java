// Stand-in for JMessage (cn.jpush.im, not served): the result of a user lookup.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
