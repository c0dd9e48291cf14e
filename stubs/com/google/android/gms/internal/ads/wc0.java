// Stand-in for Google Mobile Ads' obfuscated wc0: a task of the ping reporter by kind; it has nothing to send here.
package com.google.android.gms.internal.ads;

public final class wc0 implements Runnable {
    public final Object owner;
    public final int kind;

    public wc0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
