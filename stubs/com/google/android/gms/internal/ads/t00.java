// Stand-in for Google Mobile Ads' obfuscated t00: the ad component's graph, holding its providers.
package com.google.android.gms.internal.ads;

public class t00 {
    public Object L0;
    public Object M0;
    public Object c;
    public Object J;
    public Object h;
    public Object K;
    public Object m;
}
