// Stand-in for the obfuscated ha1 that the bundled mediation code names: the base of its ad placements (the interstitial and rewarded configs), with their id and name.
package com.google.android.gms.internal.ads;

import ads.core.StatusFlags;

public class ha1 {
    public final String a;
    public final int c;

    public ha1(int id, String name, boolean isDefault, StatusFlags settings) {
        this.c = id;
        this.a = name;
    }

    @Override
    public String toString() {
        return "placement name: " + a;
    }
}
