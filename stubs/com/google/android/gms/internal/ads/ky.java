// Stand-in for Google Mobile Ads' obfuscated ky: an ad loader task for one ad unit and format; no ad is loaded here.
package com.google.android.gms.internal.ads;

public class ky extends je1 {
    public final Object context;
    public final Object source;
    public final Object adUnit;
    public final Object format;
    public final Object owner;
    public final Object listener;

    public ky(Object context, Object source, Object adUnit, Object format, Object owner, Object listener) {
        this.context = context;
        this.source = source;
        this.adUnit = adUnit;
        this.format = format;
        this.owner = owner;
        this.listener = listener;
    }
}
