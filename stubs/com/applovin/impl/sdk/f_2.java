// Stand-in for AppLovin's obfuscated sdk f_2: a posted SDK step that has nothing to do here.
package com.applovin.impl.sdk;

public final class f_2 {
    public static void a(f_2 step) {
    }
}
