// Stand-in for com.adjust.sdk.AdjustConfig (Adjust attribution SDK): the settings handed to Adjust.onCreate, kept
// as given (the attribution listener can be read back, since no server ever calls it here).
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public final String appToken;
    public final String environment;
    private LogLevel logLevel;
    private OnAttributionChangedListener onAttributionChangedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.onAttributionChangedListener = listener;
    }

    public OnAttributionChangedListener getOnAttributionChangedListener() {
        return this.onAttributionChangedListener;
    }
}
