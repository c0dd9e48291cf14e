// Stand-in for ironSource ad quality SDK StringFog: decrypt hands its input back unchanged and decodes nothing.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
