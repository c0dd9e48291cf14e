// Stand-in for Google Mobile Ads' obfuscated fq0: an event source holding its dispatcher (c).
package com.google.android.gms.internal.ads;

public class fq0 {
    public final Dispatcher c;

    public fq0(Dispatcher dispatcher) {
        this.c = dispatcher;
    }

    public interface Dispatcher {
        void P1(Object event);
    }
}
