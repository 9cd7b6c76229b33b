// Stand-in for JMessage (cn.jpush.im, not served): the result of loading a user's avatar.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

public abstract class GetAvatarBitmapCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);
}
