// Stand-in for Google Mobile Ads' obfuscated u0_2: a module selection (local version a, remote version b, choice c).
package com.google.android.gms.internal.ads;

public final class u0_2 {
    public int a;
    public int b;
    public int c;
}
