// Stand-in for JMessage (cn.jpush.im, not served): the result of an IM call, delivered on the main looper;
// code 0 is success.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
