package com.mbridge.msdk.config.component.asy;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Makes the thread of a single-thread task queue; the queue's latest task is kept in the shared reference.
 */
public final class b_2 implements ThreadFactory {
    public final int kind;
    public final AtomicReference<Future<?>> lastTask;

    public b_2(int kind, AtomicReference<Future<?>> lastTask) {
        this.kind = kind;
        this.lastTask = lastTask;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "task-queue-" + kind);
    }
}
