// Stand-in for com.android.installreferrer.api.ReferrerDetails (Google Play Install Referrer library; not served):
// the referrer that InstallReferrerClient read from its setting.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return this.installReferrer;
    }
}
