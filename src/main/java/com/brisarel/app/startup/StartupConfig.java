package com.brisarel.app.startup;

// The ad set-up in force: the tier of ad lists that AdSdk.currentTier reports.
public final class StartupConfig {
    public static final StartupConfig DEFAULT = new StartupConfig(Tier.PRIMARY);

    // The set-up that Startup.init applies when the ad SDK starts.
    public static StartupConfig adConfig = DEFAULT;

    public final Tier tier;

    public StartupConfig(Tier tier) {
        this.tier = tier;
    }

    public final Tier getTier() {
        return this.tier;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
