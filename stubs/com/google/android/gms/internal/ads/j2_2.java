// Stand-in for Google Mobile Ads' obfuscated j2_2: a media extractor made by an extension.
package com.google.android.gms.internal.ads;

public interface j2_2 {
}
