// Stand-in for Chartboost's obfuscated hj_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class hj_2 {
    private hj_2() {
    }

    public static Object b() {
        return null;
    }
}
