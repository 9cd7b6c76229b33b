// Stand-in for JMessage (cn.jpush.im, not served): an IM user as kept by the IM server of the backend
// stand-in. The app key is the one the app names for that user (any key is accepted).
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

import com.google.gson.JsonObject;

import java.io.File;

public class UserInfo {

    long userID;
    final String userName;
    String nickname;
    String appKey;

    UserInfo(long userID, String userName, String nickname, String appKey) {
        this.userID = userID;
        this.userName = userName;
        this.nickname = nickname;
        this.appKey = appKey;
    }

    static UserInfo from(JsonObject json) {
        return new UserInfo(json.get("userID").getAsLong(), json.get("username").getAsString(),
                ImSession.string(json, "nickname"), ImSession.string(json, "appKey"));
    }

    JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("userID", userID);
        json.addProperty("username", userName);
        json.addProperty("nickname", nickname);
        json.addProperty("appKey", appKey);
        return json;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    /** The stand-in's users have no avatar, so this is null, as for any user without one. */
    public File getAvatarFile() {
        return null;
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        // This always reports an error with no bitmap. The real SDK downloads and delivers the
        // user's avatar when one is set.
        ImSession.onMain(() -> callback.gotResult(ImSession.ERROR_NO_AVATAR, "user has no avatar", null));
    }

    @Override
    public String toString() {
        return "UserInfo{" + userName + ", id=" + userID + ", appKey=" + appKey + "}";
    }
}
