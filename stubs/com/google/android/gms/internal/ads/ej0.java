// Stand-in for Google Mobile Ads' obfuscated ej0: an ad source config: adapter config e, disabled c, ad type id d.
package com.google.android.gms.internal.ads;

public class ej0 {
    public Object e;
    public boolean c;
    public int d;
}
