// Stand-in for Chartboost's obfuscated kl: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class kl {
    private kl() {
    }

    public static Object c() {
        return null;
    }
}
