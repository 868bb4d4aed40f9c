/*
 * Tree leaf that holds one AppInfo and its icon Drawable, both replaceable through setters, on top
 * of the nesting level inherited from TreeItem.
 */
package com.brisarel.app.v4;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AppItem extends TreeItem {
    public Drawable icon;
    public AppInfo app;

    public final AppInfo getApp() {
        return this.app;
    }

    public final void setApp(AppInfo appInfo) {
        this.app = appInfo;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }
}
