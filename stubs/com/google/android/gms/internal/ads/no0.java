// Stand-in for Google Mobile Ads' obfuscated no0: an ad load request (aai w, request id n0, format b, load-all v0).
package com.google.android.gms.internal.ads;

public class no0 {
    public String w;
    public String n0;
    public Object b;
    public boolean v0;

    /** The ad format name. */
    public static String a(Object format) {
        return format == null ? "" : String.valueOf(format);
    }
}
