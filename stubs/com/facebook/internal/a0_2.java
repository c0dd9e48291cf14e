// Stand-in for the Facebook SDK's obfuscated Logger a0_2: the strings (d) replaced in logged output.
package com.facebook.internal;

import java.util.HashMap;

public final class a0_2 {
    public static final HashMap<String, String> d = new HashMap<>();

    private a0_2() {
    }
}
