// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Google Play Install Referrer library;
// not served): the answer to InstallReferrerClient.startConnection.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
