// Stand-in for Google Mobile Ads' obfuscated wh0: holds the ad service's binder proxy (d).
package com.google.android.gms.internal.ads;

public class wh0 {
    public Object d;
}
