// Stand-in for JMessage (cn.jpush.im, not served): options of one sendMessage call.
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }
}
