package com.brisarel.cn.adjust;

import android.content.Context;

import com.brisarel.app.config.Settings;
import com.brisarel.cn.R;

/** The app's configuration service: its channel, keys and Adjust settings, read from its resources. */
public final class AppConfigService implements ConfigEnclosure {
    private String appKey;
    private String channel;
    private String userId;
    private Settings settings;

    public AppConfigService(Context context) {
        init(context);
    }

    @Override
    public void init(Context context) {
        this.appKey = context.getString(R.string.config_app_key);
        this.channel = context.getString(R.string.config_channel);
        this.userId = context.getString(R.string.config_user_id);
        this.settings = new Settings(context.getString(R.string.adjust_app_token),
                context.getString(R.string.adjust_launch_event),
                context.getString(R.string.adjust_referral_event),
                context.getString(R.string.adjust_first_launch_event),
                context.getString(R.string.adjust_push_token_event));
    }

    @Override
    public String getAppKey() {
        return this.appKey;
    }

    @Override
    public String getChannel() {
        return this.channel;
    }

    @Override
    public Settings getSettings() {
        return this.settings;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }
}
