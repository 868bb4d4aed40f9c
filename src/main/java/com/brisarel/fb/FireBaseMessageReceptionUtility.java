/*
 * Receives Firebase Cloud Messaging callbacks. A data message with a non-empty payload is logged
 * as one AppLog event. Each new registration token is stored in Preferences and then synced on the
 * IO dispatcher by launching PushTokenSyncTask in GlobalScope. The pushTokenKey field names both
 * the preference entry and the AppLog profile property, and the task reads it through
 * getPushTokenKey.
 */
package com.brisarel.fb;

import android.os.Bundle;

import com.bytedance.applog.AppLog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.prefs.Preferences;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class FireBaseMessageReceptionUtility extends FirebaseMessagingService {
    public final String appLogKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public final String pushTokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static accessor that lets the separate task class read this instance's key.
     */
    public static final String getPushTokenKey(FireBaseMessageReceptionUtility fireBaseMessageReceptionUtility) {
        return fireBaseMessageReceptionUtility.pushTokenKey;
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // true ^ isEmpty() is a plain negation, so messages whose data map is empty, such as
        // notification-only messages, are skipped.
        if (true ^ data.isEmpty()) {
            logMessageData(remoteMessage.getData().toString());
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The token is saved synchronously before the background sync starts, so it stays stored
        // even if the coroutine later fails.
        Preferences.putString(this.pushTokenKey, token);
        syncPushToken(token);
    }

    // Reports the received message payload as an AppLog event
    public final void logMessageData(String messageData) {
        Bundle bundle = new Bundle();
        // The first bundle entry records one of two labels, chosen by a case-sensitive substring
        // test on the payload's string form, since ignoreCase is false.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringsKt.contains(messageData, StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), messageData);
        AppLog.onEventV3(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    // Hands the new token to Adjust and AppLog in a background coroutine
    public final void syncPushToken(String token) {
        // GlobalScope ties the job to no lifecycle, so it keeps running after the service is
        // destroyed; the returned Job is not kept.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FireBaseMessageReceptionUtility$PushTokenSyncTask(token, this, null));
    }
}
