/*
 * Posts a Kotlin block to one main-thread Handler. The block always runs later, even when posted
 * from the main thread, and its Unit result is dropped.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a block on the main looper.
 */
public final class MainLooperRunner {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainLooperRunner() {
    }

    public static void runOnMain(Function0<Unit> block) {
        HANDLER.post(block::invoke);
    }
}
