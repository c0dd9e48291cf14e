// Stand-in for Google Mobile Ads' obfuscated eu0: a marker type of ad adapters.
package com.google.android.gms.internal.ads;

public interface eu0 {
}
