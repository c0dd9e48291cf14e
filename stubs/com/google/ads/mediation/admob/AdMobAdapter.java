// Stand-in for the Google Mobile Ads AdMob adapter: only names the network its extras are for.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
