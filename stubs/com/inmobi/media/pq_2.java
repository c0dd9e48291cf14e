// Stand-in for InMobi's obfuscated pq_2: hands a value to its qq_2 owner.
package com.inmobi.media;

import kotlin.Unit;

public final class pq_2 {
    private pq_2() {
    }

    public static Unit a(qq_2 owner, c1 value) {
        return qq_2.a(owner, value);
    }
}
