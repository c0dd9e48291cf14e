/*
 * Holds a host, a single-thread worker and a concurrent queue of zzoh triggers, plus fields for
 * trigger registration retries. The host is public and can be replaced or cleared after
 * construction, so ensureInitialized checks it at call time, not once. scheduler() always returns
 * the same worker, so every runnable handed to it runs in submission order on one background
 * thread.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Measurement's service: logs events for apps on its worker; analytics records nothing here. */
public class MeasurementService {
    public MeasurementHost host;
    private final Worker worker = new Worker();
    /**
     * ConcurrentLinkedQueue lets several threads add and poll triggers without locking; it rejects
     * null elements.
     */
    private final Queue<zzoh> pendingTriggers = new ConcurrentLinkedQueue<>();
    /**
     * Volatile so a change made on the worker thread is seen at once by threads reading the flag
     * elsewhere.
     */
    public volatile boolean isRegisteringTrigger;
    /** Seconds before the next trigger registration retry; doubles after each failure. */
    public int retryDelay = 1;
    /** The task that retries trigger registration, made on the first failure. */
    public Object retryTask;

    public MeasurementService(MeasurementHost host) {
        this.host = host;
    }

    /** Throws when the service has no host to run in. */
    public void ensureInitialized() {
        if (host == null) {
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    /** Triggers waiting to be registered. */
    public Queue<zzoh> pendingTriggers() {
        return pendingTriggers;
    }

    public Worker scheduler() {
        return worker;
    }

    public void logEvent(String appId, String eventName, Bundle params) {
    }

    // No trigger store is kept here, so there are no pending triggers to register.
    public void registerPendingTriggers() {
    }

    public static final class Worker {
        /**
         * One thread does all the work, one task at a time in submission order; nothing here ever
         * shuts it down.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void runOnWorker(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
