package com.brisarel.app.adconfig;

// The keys of the app's ad placements. A key names the placement's settings in the remote settings
// (AdConfigProvider) and the ads loaded for it (InterstitialManager, AdCacheManager).
public final class AdConfigHolder {
    public static final String INTERSTITIAL_KEY = "interstitial";

    public static final String NATIVE_KEY = "native";

    public static final AdConfigHolder INSTANCE = new AdConfigHolder();

    public static final AdConfigHolder instance = INSTANCE;

    // The placement whose interstitial the splash screen shows.
    public static final Placement config = new Placement(INTERSTITIAL_KEY);

    public static final class Placement {
        public final String key;

        public Placement(String key) {
            this.key = key;
        }

        public final String current() {
            return this.key;
        }
    }

    // Interstitials: splash, hot start, result screens and the tools that show one on leaving.
    public static final String getConfig() {
        return INTERSTITIAL_KEY;
    }

    public static final String getInterstitialId() {
        return INTERSTITIAL_KEY;
    }

    public static final String getPlacement() {
        return INTERSTITIAL_KEY;
    }

    public static final String interstitialPlacement() {
        return INTERSTITIAL_KEY;
    }

    public static final String interstitialKey() {
        return INTERSTITIAL_KEY;
    }

    // Native ads: preloaded by the tools, shown in the result screen's list.
    public static final String getNativeId() {
        return NATIVE_KEY;
    }

    public static final String preloadPlacement() {
        return NATIVE_KEY;
    }

    public static final String preloadKey() {
        return NATIVE_KEY;
    }
}
