// Stand-in for InMobi's obfuscated nd_2: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class nd_2 {
    public Object last;

    public static Unit a(nd_2 owner, Throwable value) {
        owner.last = value;
        return Unit.INSTANCE;
    }
}
