package com.brisarel.app.banner;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a local notification shows: its text, its icon (a drawable id, or null for none) and its action.
 */
public final class BannerContent {
    public final String text;
    public final Integer icon;
    public final NotificationAction action;

    public BannerContent(String text, Integer icon, NotificationAction action) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(action, "action");
        this.text = text;
        this.icon = icon;
        this.action = action;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final NotificationAction getAction() {
        return this.action;
    }
}
