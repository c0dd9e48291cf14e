// Stand-in for Google Mobile Ads' obfuscated k70: an ad data type; no ad data exists here.
package com.google.android.gms.internal.ads;

public class k70 {
}
