package com.brisarel.app.banner;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.notification.Level;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.app.notification.Style;
import com.brisarel.ntf.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * The content of a local notification for its target, in one of the three styles of its views.
 * The text and the action follow the target (for a package event, its level: installed, removed
 * or updated); the compact style shows no icon.
 */
public final class BannerFactory {
    public static final BannerFactory INSTANCE = new BannerFactory();

    public BannerFactory() {}

    public final BannerContent createBanner(Style style, NotifyTarget target) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(target, "target");
        Context context = Utils.getApp();
        int text;
        int action;
        if (target instanceof NotifyTarget.Foreground) {
            text = R.string.ntf_foreground_text;
            action = R.string.ntf_action_clean;
        }
        else if (target instanceof NotifyTarget.Background) {
            text = R.string.ntf_background_text;
            action = R.string.ntf_action_check;
        }
        else if (target instanceof NotifyTarget.Payload) {
            Level level = ((NotifyTarget.Payload) target).getLevel();
            if (level instanceof Level.Low) {
                text = R.string.ntf_added_text;
                action = R.string.ntf_action_scan;
            }
            else if (level instanceof Level.High) {
                text = R.string.ntf_removed_text;
                action = R.string.ntf_action_clean;
            }
            else {
                text = R.string.ntf_updated_text;
                action = R.string.ntf_action_check;
            }
        }
        else {
            throw new NoWhenBranchMatchedException();
        }

        Integer icon = style instanceof Style.Compact ? null : Integer.valueOf(R.drawable.ntf_icon);
        return new BannerContent(context.getString(text), icon, new NotificationAction(context.getString(action)));
    }
}
