// Stand-in for Google Mobile Ads' obfuscated je1: an ad loader task type.
package com.google.android.gms.internal.ads;

public class je1 {
}
