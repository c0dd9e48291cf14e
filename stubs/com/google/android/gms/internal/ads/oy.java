// Stand-in for Google Mobile Ads' obfuscated oy: an ad loader holding its context (b), ad unit (o) and format (p).
package com.google.android.gms.internal.ads;

public class oy {
    public Object b;
    public Object o;
    public Object p;
}
