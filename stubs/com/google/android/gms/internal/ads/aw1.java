// Stand-in for Google Mobile Ads' obfuscated aw1: a scorer of media codecs for a format.
package com.google.android.gms.internal.ads;

public interface aw1 {
    int b_5(Object codec);
}
