// Stand-in for Chartboost's obfuscated db_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class db_2 {
    private db_2() {
    }

    public static Object h() {
        return null;
    }
}
