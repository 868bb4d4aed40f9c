package com.brisarel.app.startup;

import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.analytics3.MmkvStore;
import com.brisarel.app.text.StringDecoder;

public final class Startup {
    public static final void init() {
        MmkvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MmkvStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MmkvStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdSdk.getCurrentActivity();
        AdSdk.setConfig(StartupConfig.adConfig);
    }
}
