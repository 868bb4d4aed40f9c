package com.brisarel.file.module.fileexplorer;

import com.brisarel.app.file.BooleanCallback;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.file.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Toggle callback set on the file model that restyles the navigation bar through ImmersionBar each
 * time the model reports a change. Both branches apply the same colour and dark icons, so either
 * boolean value gives the same bar.
 */
public final class EnclosedActivity$FileModelInitializer$StatusBarListener implements BooleanCallback {
    public final EnclosedActivity activity;

    public EnclosedActivity$FileModelInitializer$StatusBarListener(EnclosedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggled(boolean toggled) {
        if (toggled) {
            ImmersionBar immersionBar = ImmersionBar.with(this.activity, false);
            Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
            immersionBar.navigationBarColor(R.color.navigation_bar);
            immersionBar.navigationBarDarkIcon(true);
            // init applies the settings made above, so it has to be the last call.
            immersionBar.init();
            return;
        }
        ImmersionBar immersionBar2 = ImmersionBar.with(this.activity, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar2.navigationBarColor(R.color.navigation_bar);
        immersionBar2.navigationBarDarkIcon(true);
        immersionBar2.init();
    }
}
