// Stand-in for Google Mobile Ads' obfuscated cq0: an event source type.
package com.google.android.gms.internal.ads;

public class cq0 {
}
