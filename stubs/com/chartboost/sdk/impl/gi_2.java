// Stand-in for Chartboost's obfuscated gi_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class gi_2 {
    private gi_2() {
    }

    public static Object a() {
        return null;
    }
}
