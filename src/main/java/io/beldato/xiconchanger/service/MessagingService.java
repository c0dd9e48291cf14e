/*
 * Receives Firebase Cloud Messaging callbacks and ignores new tokens. For each incoming message it
 * checks the data bundle. When the message has no d value and TaggedWrapper.isSilent accepts the
 * bundle, an s_2 wrapping a TaggedWrapper of that bundle is attached as d. An existing d is never
 * replaced.
 */
package io.beldato.xiconchanger.service;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.s_2;

import ads.bridge.TaggedWrapper;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String s) {
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Bundle bundle = message.b;

        String from = bundle.getString("from");

        if (!message.m().isEmpty()) {
            message.m().toString();
        }

        // d is created only once, so a message that already carries one keeps it.
        if (message.d == null && TaggedWrapper.isSilent(bundle)) {
            message.d = new s_2(new TaggedWrapper(bundle));
        }

        s_2 s2 = message.d;

        if (s2 != null) {
            if (s2 == null && TaggedWrapper.isSilent(bundle)) {
                message.d = new s_2(new TaggedWrapper(bundle));
            }

            String tag = message.d.b;
        }
    }
}
