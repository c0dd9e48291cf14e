// Stand-in for Google Mobile Ads' obfuscated y30: tells the callback that there was nothing to load.
package com.google.android.gms.internal.ads;

public final class y30 implements Runnable {
    private final jo_2 callback;
    private final int kind;

    public y30(jo_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.zza(new IllegalStateException("No requests to load"));
    }
}
