// Stand-in for InMobi's obfuscated lo: a callback that keeps the last value it was given.
package com.inmobi.media;

import kotlin.Unit;

public class lo {
    public Object last;

    public static Unit a(lo owner, ze_2 value) {
        owner.last = value;
        return Unit.INSTANCE;
    }

    // The value is InMobi's m3_2 config part; the context is not kept.
    public static void a(lo owner, Object value, android.content.Context context) {
        owner.last = value;
    }
}
