/*
 * ReferrerTracker reads the install referrer through the Play Install Referrer client and reports
 * it with AppLog. It stores the referrer in Preferences and sends two events, the second carrying
 * a label derived from the referrer's contents. shouldTrack combines a remote boolean switch, a
 * remote version threshold and the stored source or referrer values. withSuffix appends a decoded
 * suffix when told to. Its default-argument bridge takes that decision from shouldTrack.
 */
package com.brisarel.app.referrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.analytics2.RemoteSettings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.prefs.Preferences;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class ReferrerTracker {
    public static final String sourceTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When a stored source exists, membership in this list alone decides isTrackedReferrer.
     */
    public static final List<String> knownSources = CollectionsKt.listOf(new String[]{});

    /**
     * Returns value unchanged when appendSuffix is false; otherwise it concatenates the decoded
     * suffix.
     */
    public static final String withSuffix(String value, boolean appendSuffix) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (appendSuffix) {
            return value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return value;
    }

    // Default-argument bridge: when bit 0 of the mask is set, the flag comes from shouldTrack().
    public static String withSuffix$default(String value, boolean appendSuffix, int mask, Object unused) {
        if ((mask & 1) != 0) {
            appendSuffix = shouldTrack();
        }
        return withSuffix(value, appendSuffix);
    }

    // Needs the remote switch, an app info value at or above the remote threshold, and a tracked referrer.
    public static final boolean shouldTrack() {
        if (!RemoteSettings.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        long threshold = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        com.blankj.utilcode.util.AppUtils.AppInfo info = com.blankj.utilcode.util.AppUtils.getAppInfo();
        // Missing app info counts as version code 0. The referrer check runs only after the
        // version check passes, because of short-circuit evaluation. For example, a threshold of
        // 120 with version 118 returns false without reading preferences.
        return (info != null ? info.getVersionCode() : 0L) >= threshold && isTrackedReferrer();
    }

    public static final boolean isTrackedReferrer() {
        CharSequence storedSource = Preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ternary yields 1 for a null or empty source and 0 otherwise, so this branch runs
        // only when a source is stored.
        if ((storedSource == null || storedSource.length() == 0 ? 1 : 0) == 0) {
            return knownSources.contains(storedSource);
        }
        CharSequence storedReferrer = Preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no stored source, the result is true when the stored referrer is missing or empty,
        // or when it contains sourceTag case-sensitively.
        return (storedReferrer == null || storedReferrer.length() == 0) || StringsKt.contains(storedReferrer, sourceTag, false);
    }

    public static final void reportInstallReferrer() {
        // A stored true flag skips the whole lookup, including the client connection.
        if (Preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // The client is built from the application context returned by Utils.getApp.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(Utils.getApp()).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // 0 is InstallReferrerResponse.OK; any other response ends the callback without
                // logging or storing anything.
                if (responseCode != 0) {
                    return;
                }
                String referrer = null;
                // Any exception while reading the details leaves referrer null, so the empty check
                // below skips all reporting.
                try {
                    ReferrerDetails installReferrer = client.getInstallReferrer();
                    Intrinsics.checkNotNullExpressionValue(installReferrer, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    referrer = installReferrer.getInstallReferrer();
                } catch (Exception ignored) {
                }
                if (!(referrer == null || referrer.length() == 0)) {
                    String firstEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                    BundleBuilder firstParams = new BundleBuilder();
                    firstParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
                    AppLog.onEventV3(firstEvent, firstParams.build());
                    // The referrer is stored only after the first event has been sent, and only
                    // when it is non-empty.
                    Preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
                    // A case-sensitive substring test on the referrer chooses between two decoded
                    // labels for the second event.
                    String label = StringsKt.contains(referrer, StringDecoder.decode(new byte[]{}, new byte[]{}), false) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    String secondEvent = StringDecoder.decode(new byte[]{}, new byte[]{});
                    BundleBuilder secondParams = new BundleBuilder();
                    // The second event always carries this fixed pair, plus the label chosen
                    // above.
                    secondParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    secondParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
                    AppLog.onEventV3(secondEvent, secondParams.build());
                }
            }
        });
    }
}
