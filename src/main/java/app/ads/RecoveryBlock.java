/*
 * The atomic fields let several threads count retries and mark success without locks;
 * retryInitialization only runs the initializer on the caller's thread and changes neither field.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import at.BaseSingleton;

/**
 * Retry state of the web view initialization for signal collection: how many retries ran, whether
 * one attempt succeeded, and where the attempt events go.
 */
public final class RecoveryBlock {

    public final BaseSingleton.EventSink eventSink;
    public final AtomicInteger retryCount = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * The same runnable runs again on each retry, so it must cope with being run more than once.
     */
    private final Runnable initializer;

    public RecoveryBlock(BaseSingleton.EventSink eventSink, Runnable initializer) {
        this.eventSink = eventSink;
        this.initializer = initializer;
    }

    /** Starts one more initialization attempt. */
    public void retryInitialization() {
        initializer.run();
    }
}
