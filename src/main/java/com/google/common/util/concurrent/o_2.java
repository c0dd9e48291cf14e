package com.google.common.util.concurrent;

import futures.PendingFuture;

/**
 * A future completed from another future, or from a pending computation.
 */
public final class o_2 extends AbstractFuture<Object> {
    public void D(ListenableFuture<?> future) {
        setFuture(future);
    }

    public void A(PendingFuture pending) {
        try {
            set(pending.compute());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
