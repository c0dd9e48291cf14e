// Stand-in for Google Mobile Ads' obfuscated ob0: an ad event owner type.
package com.google.android.gms.internal.ads;

public class ob0 {
}
