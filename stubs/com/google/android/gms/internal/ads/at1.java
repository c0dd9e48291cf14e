// Stand-in for Google Mobile Ads' obfuscated at1: an ad request type.
package com.google.android.gms.internal.ads;

public class at1 {
}
