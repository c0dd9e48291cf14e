// Stand-in for Google Mobile Ads' obfuscated ww1: a media source listener told that a period was created.
package com.google.android.gms.internal.ads;

public interface ww1 {
    void b(int windowIndex, tw1 source, qw1 periodId);
}
