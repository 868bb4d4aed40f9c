package com.brisarel.app.config;

/** The Adjust settings of the app: its app token and the tokens of the events it tracks. */
public final class Settings {
    public final String token;
    public final String launchEvent;
    public final String referralEvent;
    public final String firstLaunchEvent;
    public final String pushTokenEventToken;

    public Settings(String token, String launchEvent, String referralEvent, String firstLaunchEvent,
                    String pushTokenEventToken) {
        this.token = token;
        this.launchEvent = launchEvent;
        this.referralEvent = referralEvent;
        this.firstLaunchEvent = firstLaunchEvent;
        this.pushTokenEventToken = pushTokenEventToken;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getLaunchEvent() {
        return this.launchEvent;
    }

    public final String getReferralEvent() {
        return this.referralEvent;
    }

    public final String getFirstLaunchEvent() {
        return this.firstLaunchEvent;
    }

    public final String getPushTokenEventToken() {
        return this.pushTokenEventToken;
    }
}
