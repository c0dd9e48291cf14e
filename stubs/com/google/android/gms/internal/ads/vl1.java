// Stand-in for Google Mobile Ads' obfuscated vl1: imported by its caller but not used there.
package com.google.android.gms.internal.ads;

public final class vl1 {
    private vl1() {
    }
}
