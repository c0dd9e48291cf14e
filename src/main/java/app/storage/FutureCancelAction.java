/*
 * Acts as a coroutine's cancellation handler. Only kind 4 does anything: it cancels its target
 * future without interrupting a task that is already running.
 */
package app.storage;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancellation handler of a waiting coroutine; kind 4 cancels the future it waited on.
 */
public final class FutureCancelAction implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;

    public FutureCancelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 4) {
            ((Future<?>) target).cancel(false);
        }
        // Kotlin's function type requires a Unit result.
        return Unit.INSTANCE;
    }
}
