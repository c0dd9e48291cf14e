// Stand-in for AppLovin's obfuscated network b_2: a posted network step; nothing is sent here.
package com.applovin.impl.sdk.network;

public final class b_2 {
    public static void d(b_2 request) {
    }
}
