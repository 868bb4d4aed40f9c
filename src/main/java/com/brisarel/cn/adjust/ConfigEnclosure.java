/*
 * ARouter service contract that exposes the app key, channel, settings and user id to other
 * modules.
 */
package com.brisarel.cn.adjust;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.brisarel.app.config.Settings;

public interface ConfigEnclosure extends IProvider {
    String getAppKey();

    String getChannel();

    Settings getSettings();

    String getUserId();
}
