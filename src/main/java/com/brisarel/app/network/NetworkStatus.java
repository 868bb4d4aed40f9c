package com.brisarel.app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.blankj.utilcode.util.Utils;

/** The device's current network, from ConnectivityManager. */
public final class NetworkStatus {
    private NetworkStatus() {
    }

    public static boolean isOffline() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isMetered() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }

    private static NetworkCapabilities capabilities() {
        ConnectivityManager manager = manager();
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
