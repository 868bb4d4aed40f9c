/*
 * Holds an installed app's icon, display name and package name as a plain mutable bean whose
 * public fields the getters and setters read and write with no checks.
 */
package com.brisarel.app.media2;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public Drawable icon;
    public String appName;
    public String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
