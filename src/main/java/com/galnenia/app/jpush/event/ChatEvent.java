/*
 * Carries one chat event with its type, conversation and draft text. It is built once through the
 * nested Builder, whose setters chain by returning the builder itself. Any field left unset stays
 * null.
 */
package com.galnenia.app.jpush.event;

import cn.jpush.im.android.api.model.Conversation;

/** Posted on EventBus by a chat screen, e.g. the draft left in the input when it closes. */
public class ChatEvent {

    private final ChatEventType type;
    private final Conversation conversation;
    private final String draft;

    private ChatEvent(Builder builder) {
        this.type = builder.type;
        this.conversation = builder.conversation;
        this.draft = builder.draft;
    }

    public ChatEventType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        private ChatEventType type;
        private Conversation conversation;
        private String draft;

        public Builder setType(ChatEventType type) {
            this.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            this.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            this.draft = draft;
            return this;
        }

        /**
         * Copies the builder's current values into a new event, so later setter calls on the same
         * builder leave an event already built unchanged. Each call gives a separate event.
         */
        public ChatEvent build() {
            return new ChatEvent(this);
        }
    }
}
