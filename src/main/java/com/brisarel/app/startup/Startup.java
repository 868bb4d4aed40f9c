/*
 * Reads one string, one long and one boolean preference, asks AdSdk for its current activity, then
 * passes StartupConfig.adConfig to AdSdk.setConfig.
 */
package com.brisarel.app.startup;

import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;

public final class Startup {
    public static final void init() {
        Preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdSdk.getCurrentActivity();
        AdSdk.setConfig(StartupConfig.adConfig);
    }
}
