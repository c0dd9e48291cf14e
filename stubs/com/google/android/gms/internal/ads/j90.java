// Stand-in for Google Mobile Ads' obfuscated j90: a task stopping a piece of work; there is no work processor here, so it stops nothing.
package com.google.android.gms.internal.ads;

public final class j90 implements Runnable {
    public final Object processor;
    public final Object workToken;
    public final boolean stopInForeground;
    public final int reason;

    public j90(Object processor, Object workToken, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.workToken = workToken;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
    }
}
