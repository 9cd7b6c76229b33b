// Stand-in for JMessage (cn.jpush.im, not served): where a message stands in its sending or receiving.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_success
}
