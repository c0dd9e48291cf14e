// Stand-in for InMobi's obfuscated lt: counts the values it is given in a one-element array.
package com.inmobi.media;

import kotlin.Unit;

public final class lt {
    private lt() {
    }

    public static Unit a(int[] count, b8_2 value) {
        count[0]++;
        return Unit.INSTANCE;
    }
}
