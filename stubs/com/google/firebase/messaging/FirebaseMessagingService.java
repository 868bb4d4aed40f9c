// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging). A plain Service
// with the two callbacks the app overrides: a push message (onMessageReceived) and a new registration token
// (onNewToken). Nothing connects to Firebase here; a run or a test delivers messages and tokens by calling them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
