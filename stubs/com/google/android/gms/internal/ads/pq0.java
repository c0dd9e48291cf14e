// Stand-in for Google Mobile Ads' obfuscated pq0: takes finished tasks back (a).
package com.google.android.gms.internal.ads;

public interface pq0 {
    void a(mq0 task);
}
