// Stand-in for Google Mobile Ads' obfuscated ha1: the common type of the ad unit configs.
package com.google.android.gms.internal.ads;

public interface ha1 {
}
