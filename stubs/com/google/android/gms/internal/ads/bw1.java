// Stand-in for Google Mobile Ads' obfuscated bw1: format helpers; d gives the codec name a format's codecs imply.
package com.google.android.gms.internal.ads;

public final class bw1 {
    private bw1() {
    }

    /** The first codec in the format's codecs, or null. */
    public static String d(iv1 format) {
        if (format.o == null || format.o.isEmpty()) {
            return null;
        }
        int comma = format.o.indexOf(',');
        return comma < 0 ? format.o.trim() : format.o.substring(0, comma).trim();
    }
}
