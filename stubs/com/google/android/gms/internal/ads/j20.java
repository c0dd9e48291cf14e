// Stand-in for Google Mobile Ads' obfuscated j20: a tracker task by kind; the tracker has nothing to record here.
package com.google.android.gms.internal.ads;

public final class j20 implements Runnable {
    public final int kind;
    public final Object tracker;

    public j20(int kind, Object tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public void run() {
    }
}
