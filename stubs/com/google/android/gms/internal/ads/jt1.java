// Stand-in for Google Mobile Ads' obfuscated jt1: a task by kind; the future form resumes a coroutine
// with the finished future's value, failure or cancellation.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class jt1 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public jt1(Future<?> future, CancellableContinuation<Object> continuation) {
        this.first = future;
        this.second = continuation;
        this.kind = -1;
    }

    public jt1(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != -1) {
            return;
        }
        Future<?> future = (Future<?>) first;
        CancellableContinuation<Object> continuation = (CancellableContinuation<Object>) second;
        if (future.isCancelled()) {
            continuation.cancel(null);
            return;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    continuation.resumeWith(future.get());
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            continuation.resumeWith(ResultKt.createFailure(e.getCause() != null ? e.getCause() : e));
        } catch (CancellationException e) {
            continuation.cancel(e);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
