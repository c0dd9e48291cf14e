// Stand-in for InMobi's obfuscated re0: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class re0 {
    public Object last;

    public static Unit a(re0 owner, b8_2 value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
