package com.brisarel.app.banner;

import kotlin.jvm.internal.Intrinsics;

/**
 * The action a local notification offers, shown as the label of its button.
 */
public final class NotificationAction {
    public final String title;

    public NotificationAction(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }
}
