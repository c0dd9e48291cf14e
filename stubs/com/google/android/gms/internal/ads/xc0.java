// Stand-in for Google Mobile Ads' obfuscated xc0: the ping reporter, its pinger (a) and executor (b).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class xc0 {
    public final Object a;
    public final Executor b;

    public xc0(Object pinger, Executor executor) {
        this.a = pinger;
        this.b = executor;
    }
}
