// Stand-in for the Facebook SDK's obfuscated n_2: a posted settings step; nothing is fetched here.
package com.facebook.internal;

public final class n_2 {
    public static void g(n_2 loader) {
    }
}
