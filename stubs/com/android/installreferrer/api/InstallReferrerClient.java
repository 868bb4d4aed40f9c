// Stand-in for com.android.installreferrer.api.InstallReferrerClient (Google Play Install Referrer library; not
// served). There is no Play Store here: the referrer comes from the Java system property
// "installreferrer.referrer", which a run (-Dinstallreferrer.referrer=...) or a test (System.setProperty) gives.
// startConnection answers on the main thread: OK when the property is set (getInstallReferrer then returns its
// value), SERVICE_UNAVAILABLE when it is not.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static final String REFERRER_PROPERTY = "installreferrer.referrer";

    private boolean connected;
    private String referrer;

    InstallReferrerClient(Context context) {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        String given = System.getProperty(REFERRER_PROPERTY);
        synchronized (this) {
            this.connected = given != null;
            this.referrer = given;
        }
        post(listener, given == null ? InstallReferrerResponse.SERVICE_UNAVAILABLE : InstallReferrerResponse.OK);
    }

    public synchronized ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!this.connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails(this.referrer);
    }

    private static void post(final InstallReferrerStateListener listener, final int responseCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(responseCode);
            }
        });
    }

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;

        private InstallReferrerResponse() {
        }
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(this.context);
        }
    }
}
