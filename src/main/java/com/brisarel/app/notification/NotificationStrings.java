package com.brisarel.app.notification;

/**
 * Names of the channel of the local notifications (battery and package events).
 */
public final class NotificationStrings {
    public static final String CHANNEL_ID = "local_messages";

    public static final String getChannelId() {
        return CHANNEL_ID;
    }
}
