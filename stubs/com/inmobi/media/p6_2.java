// Stand-in for InMobi's obfuscated p6_2: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class p6_2 {
    public Object last;

    public static Unit a(p6_2 owner, ze_2 value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
