// Stand-in for InMobi's obfuscated cp_2: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class cp_2 {
    public Object last;

    public static Unit a(cp_2 owner, dy value) {
        owner.last = value;
        return Unit.INSTANCE;
    }

    public static void a(d70 key, cp_2 owner, String value) {
        owner.last = value;
    }
}
