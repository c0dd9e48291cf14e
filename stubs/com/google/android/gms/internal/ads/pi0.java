// Stand-in for Google Mobile Ads' obfuscated pi0: an ad load response type.
package com.google.android.gms.internal.ads;

public class pi0 {
}
