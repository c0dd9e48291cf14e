// Stand-in for Google Mobile Ads' obfuscated n2_2: a stopwatch started when made; a(t) gives the
// milliseconds since then.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

public class n2_2 {
    public final int kind;
    public final long startedAt;
    /** The duration, in milliseconds, of a timer made from this config. */
    public long b;

    public n2_2(int kind) {
        this.kind = kind;
        this.startedAt = SystemClock.elapsedRealtime();
    }

    public static long a(n2_2 started) {
        return SystemClock.elapsedRealtime() - started.startedAt;
    }
}
