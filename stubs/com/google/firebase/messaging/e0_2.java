// Stand-in for Firebase Messaging's obfuscated e0_2: an intent being processed (a) and the task finished with it (b).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e0_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public e0_2(Intent a) {
        this.a = a;
    }
}
