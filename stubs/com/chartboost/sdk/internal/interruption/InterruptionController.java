// Stand-in for Chartboost's InterruptionController: a shown ad's activity reference is dropped once it is gone.
package com.chartboost.sdk.internal.interruption;

import com.chartboost.sdk.impl.c7_2;
import com.chartboost.sdk.impl.cb_2;
import java.lang.ref.WeakReference;
import kotlin.Unit;

public final class InterruptionController {
    private InterruptionController() {
    }

    public static Unit a(cb_2 ad, WeakReference<?> activity) {
        if (activity.get() == null) {
            ad.interrupted = true;
        }
        return Unit.INSTANCE;
    }

    public static Unit a(c7_2 ad, WeakReference<?> activity) {
        if (activity.get() == null) {
            ad.interrupted = true;
        }
        return Unit.INSTANCE;
    }
}
