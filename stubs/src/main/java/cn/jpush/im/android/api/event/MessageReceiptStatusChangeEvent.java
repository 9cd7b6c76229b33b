// Stand-in for JMessage (cn.jpush.im, not served): read receipts of sent messages changed.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

import java.util.List;

public class MessageReceiptStatusChangeEvent {

    public static class MessageReceiptMeta {
        private final long serverMsgId;
        private final int unReceiptCnt;

        public MessageReceiptMeta(long serverMsgId, int unReceiptCnt) {
            this.serverMsgId = serverMsgId;
            this.unReceiptCnt = unReceiptCnt;
        }

        public long getServerMsgId() {
            return serverMsgId;
        }

        public int getUnReceiptCnt() {
            return unReceiptCnt;
        }
    }

    private final Conversation conversation;
    private final List<MessageReceiptMeta> metas;

    public MessageReceiptStatusChangeEvent(Conversation conversation, List<MessageReceiptMeta> metas) {
        this.conversation = conversation;
        this.metas = metas;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public List<MessageReceiptMeta> getMessageReceiptMetas() {
        return metas;
    }
}
