package com.brisarel.app.flags;

import com.brisarel.app.analytics2.RemoteSettings;

/** Remote switches for the features that only some installs get; off until the settings turn them on. */
public final class FeatureGate {
    public static final String KEY_ENABLED = "feature_gate";
    public static final String KEY_SECONDARY = "feature_gate_secondary";

    private FeatureGate() {
    }

    public static boolean isEnabled() {
        return RemoteSettings.getBoolean(KEY_ENABLED);
    }

    public static boolean isSecondaryEnabled() {
        return RemoteSettings.getBoolean(KEY_SECONDARY);
    }
}
