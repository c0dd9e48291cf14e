// Stand-in for Google Mobile Ads' obfuscated ct1: a media renderer type.
package com.google.android.gms.internal.ads;

public class ct1 {
}
