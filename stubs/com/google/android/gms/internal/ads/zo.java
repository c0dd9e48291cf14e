// Stand-in for Google Mobile Ads' obfuscated zo: an ad event listener type.
package com.google.android.gms.internal.ads;

public class zo {
}
