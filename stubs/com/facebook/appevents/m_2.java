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

    public static com.ironsource.mediationsdk.logger.IronSourceError f(String message) {
        return new com.ironsource.mediationsdk.logger.IronSourceError(510, message);
    }

    public static com.ironsource.mediationsdk.logger.IronSourceError g(String adUnit) {
        return new com.ironsource.mediationsdk.logger.IronSourceError(509, adUnit + " Show Fail - No ads to show");
    }

    public static com.ironsource.mediationsdk.logger.IronSourceError h(String adUnit, String message) {
        return new com.ironsource.mediationsdk.logger.IronSourceError(509, adUnit + " Show Fail - " + message);
    }
}
