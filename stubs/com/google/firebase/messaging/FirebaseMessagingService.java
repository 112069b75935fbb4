/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging is served
 * only at 20.0 and later, built on AndroidX, and needs Google Play services on the device).
 * Whoever delivers a message calls onMessageReceived, which does nothing until it is overridden.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
