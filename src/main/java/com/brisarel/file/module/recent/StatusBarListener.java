/*
 * Responds to the selection manager's toggle callback by reapplying the navigation bar styling
 * that AdjacentActivity sets in onCreate.
 */
package com.brisarel.file.module.recent;

import com.brisarel.app.file.BooleanCallback;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.file.R;
import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarListener implements BooleanCallback {
    public final AdjacentActivity activity;

    public StatusBarListener(AdjacentActivity adjacentActivity) {
        this.activity = adjacentActivity;
    }

    @Override
    public void onToggled(boolean toggled) {
        // Both branches set navigation bar color R.color.b with dark icons and call init() again,
        // so the bar returns to that look whichever state is reported.
        if (toggled) {
            ImmersionBar immersionBar = ImmersionBar.with(activity, false);
            Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
            immersionBar.navigationBarColor(R.color.b);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.init();
            return;
        }
        ImmersionBar immersionBar = ImmersionBar.with(activity, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar.navigationBarColor(R.color.b);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }
}
