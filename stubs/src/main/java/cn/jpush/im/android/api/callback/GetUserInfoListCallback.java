// Stand-in for JMessage (cn.jpush.im, not served): the result of a lookup of several users.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

import java.util.List;

public abstract class GetUserInfoListCallback {

    public abstract void gotResult(int responseCode, String responseMessage, List<UserInfo> userInfoList);
}
