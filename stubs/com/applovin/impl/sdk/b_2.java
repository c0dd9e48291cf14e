// Stand-in for AppLovin's obfuscated sdk b_2: a posted SDK step that has nothing to do here.
package com.applovin.impl.sdk;

public final class b_2 {
    public static void a(b_2 step) {
    }
}
