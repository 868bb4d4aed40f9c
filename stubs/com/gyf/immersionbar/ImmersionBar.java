// Stand-in for com.gyf.immersionbar.ImmersionBar (ImmersionBar library; not served). The app calls it by its real
// member names and by R8's, which follow the alphabetical order of the real names:
// E = init, M = navigationBarColor, O = navigationBarDarkIcon, h0 = statusBarColor, j0 = statusBarDarkFont,
// m0 = transparentBar, n0 = transparentNavigationBar, o0 = transparentStatusBar, t0 = with.
// Its renamed twin c is the same class: every bar handed out is a c, one per activity, keeping its settings
// between calls as the library's does. init() sets the window's bar colours and system UI flags for real:
// content is laid out under the status bar, dark font and dark navigation icons where the platform has them.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, c> BARS = new WeakHashMap<>();

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarDarkFont;
    private boolean navigationBarDarkIcon;
    private boolean underNavigationBar;

    ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    // isOnly only names the library's retained fragment; here each activity has its one bar either way.
    static c forActivity(Activity activity) {
        synchronized (BARS) {
            c bar = BARS.get(activity);
            if (bar == null) {
                bar = new c(activity);
                BARS.put(activity, bar);
            }
            return bar;
        }
    }

    public static ImmersionBar with(Activity activity, boolean isOnly) {
        return forActivity(activity);
    }

    public static ImmersionBar with(Fragment fragment, boolean isOnly) {
        return forActivity(fragment.requireActivity());
    }

    public static ImmersionBar t0(Activity activity, boolean isOnly) {
        return forActivity(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = ContextCompat.getColor(this.activity, colorRes);
        return this;
    }

    public ImmersionBar h0(int colorRes) {
        return statusBarColor(colorRes);
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        this.navigationBarColor = ContextCompat.getColor(this.activity, colorRes);
        return this;
    }

    public ImmersionBar M(int colorRes) {
        return navigationBarColor(colorRes);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
        return this;
    }

    public ImmersionBar j0(boolean darkFont) {
        return statusBarDarkFont(darkFont);
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        this.navigationBarDarkIcon = darkIcon;
        return this;
    }

    public ImmersionBar O(boolean darkIcon) {
        return navigationBarDarkIcon(darkIcon);
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar o0() {
        return transparentStatusBar();
    }

    // As in the library, a transparent navigation bar also lets the content reach under it.
    public ImmersionBar transparentNavigationBar() {
        this.navigationBarColor = Color.TRANSPARENT;
        this.underNavigationBar = true;
        return this;
    }

    public ImmersionBar n0() {
        return transparentNavigationBar();
    }

    public ImmersionBar m0() {
        transparentStatusBar();
        return transparentNavigationBar();
    }

    @SuppressWarnings("deprecation")
    public void init() {
        Window window = this.activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.statusBarColor);
        window.setNavigationBarColor(this.navigationBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (this.underNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (this.statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (this.navigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void E() {
        init();
    }
}
