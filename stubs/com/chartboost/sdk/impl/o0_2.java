// Stand-in for Chartboost's obfuscated o0_2: an ad request runner; no Chartboost ad is requested here.
package com.chartboost.sdk.impl;

public class o0_2 {
    public static void a(o0_2 runner, w2 request) {
    }
}
