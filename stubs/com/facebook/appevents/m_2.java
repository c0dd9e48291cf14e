// Stand-in for Facebook's obfuscated appevents m_2: makes a Kotlin Duration (its raw long) from an amount and unit.
package com.facebook.appevents;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class m_2 {
    private m_2() {
    }

    public static long w(long amount, DurationUnit unit) {
        return DurationKt.toDuration(amount, unit);
    }
}
