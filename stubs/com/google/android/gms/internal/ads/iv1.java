// Stand-in for Google Mobile Ads' obfuscated iv1: a media format (codec string o).
package com.google.android.gms.internal.ads;

public class iv1 {
    public String o;
}
