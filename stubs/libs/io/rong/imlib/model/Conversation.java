// Plain stand-in for io.rong.imlib.model.Conversation (RongCloud IMLib 2.x): a conversation's type
// and target.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * This stub has fewer types than the real SDK, which also has CHATROOM and
         * CUSTOMER_SERVICE among others.
         */
        PRIVATE("private"), DISCUSSION("discussion"), GROUP("group"), SYSTEM("system"),
        APP_PUBLIC_SERVICE("app_public_service"), PUBLIC_SERVICE("public_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
