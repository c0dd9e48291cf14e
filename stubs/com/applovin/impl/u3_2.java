// Stand-in for AppLovin's obfuscated u3_2: maps a stored number to a setting value; there is none here.
package com.applovin.impl;

public final class u3_2 {
    public static Object b(Long value) {
        return null;
    }
}
