/*
 * Starts the AppLog SDK with the channel from ConfigHolder and the given secret, and then triggers
 * a profile report.
 */
package com.brisarel.app.analytics5;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.brisarel.app.analytics4.ProfileReporter;
import com.brisarel.app.config2.ConfigHolder;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class AnalyticsInit {

    public static final void init(Context context, String secret) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(secret, StringDecoder.decode(new byte[]{}, new byte[]{}));
        InitConfig config = new InitConfig(ConfigHolder.getConfig().getChannel(), secret);
        // The config object is handed to AppLog.init below, so every option has to be set on it
        // before that call.
        config.setUriConfig(1);
        config.setAbEnable(true);
        config.setAutoStart(true);
        AppLog.init(context, config);
        // The profile report is only requested after AppLog.init has returned.
        ProfileReporter.reportProfile();
    }
}
