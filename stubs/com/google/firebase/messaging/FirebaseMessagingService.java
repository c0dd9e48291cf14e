// Stand-in for Firebase Cloud Messaging FirebaseMessagingService: hands a delivered message or token intent to the callbacks; nothing delivers one here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                // Both callbacks run inline on the service's main thread here, whereas Firebase's
                // messaging service handles each intent on a background thread.
                onNewToken(extras.getString("token"));
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
