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
        if (toggled) {
            ImmersionBar immersionBar = ImmersionBar.t0(activity, false);
            Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
            immersionBar.M(R.color.b);
            immersionBar.O(true);
            immersionBar.E();
            return;
        }
        ImmersionBar immersionBar = ImmersionBar.t0(activity, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar.M(R.color.b);
        immersionBar.O(true);
        immersionBar.E();
    }
}
