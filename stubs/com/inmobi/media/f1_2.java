// Stand-in for InMobi's obfuscated f1_2: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class f1_2 {
    public Object last;

    public static Unit a(f1_2 owner, c1 value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
