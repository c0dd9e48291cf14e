// Stand-in for Firebase Messaging's obfuscated d0_2: a handle on a scheduled task that can cancel it.
package com.google.firebase.messaging;

import java.util.concurrent.Future;

public final class d0_2 {
    public final Future<?> future;

    public d0_2(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
