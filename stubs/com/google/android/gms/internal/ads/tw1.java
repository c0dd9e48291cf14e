// Stand-in for Google Mobile Ads' obfuscated tw1: a media source type; no ad media is played here.
package com.google.android.gms.internal.ads;

public class tw1 {
}
