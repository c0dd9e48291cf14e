// Stand-in for Facebook's obfuscated fetched app settings t_2: g tells whether implicit app-event logging is supported.
package com.facebook.internal;

public final class t_2 {
    public final boolean g;

    public t_2(boolean g) {
        this.g = g;
    }
}
