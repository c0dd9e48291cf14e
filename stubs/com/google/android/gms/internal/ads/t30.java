// Stand-in for Google Mobile Ads' obfuscated t30: a result of an ad request type.
package com.google.android.gms.internal.ads;

public class t30 {
}
