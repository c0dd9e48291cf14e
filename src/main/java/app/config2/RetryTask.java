/*
 * Runs the service's pending trigger registration on the main thread after a delay. schedule
 * cancels any queued run of this same task before posting again, so only the latest delay counts,
 * and each run calls registerPendingTriggers once.
 */
package app.config2;

import android.os.Handler;
import android.os.Looper;

import measurement.MeasurementHost;
import measurement.MeasurementService;

/** Retries trigger registration after a delay; kind 1 is the trigger retry. */
public final class RetryTask implements Runnable {
    public final MeasurementService service;
    public final MeasurementHost host;
    public final int kind;
    /**
     * Bound to the main looper, so run always executes on the main thread, whichever thread called
     * schedule.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(MeasurementService service, MeasurementHost host, int kind) {
        this.service = service;
        this.host = host;
        this.kind = kind;
    }

    /** Runs once after the delay; a pending run is replaced. */
    public void schedule(long delayMillis) {
        // Removing first keeps at most one queued run: schedule(5000) followed by schedule(1000)
        // leaves a single run after 1000 ms.
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        service.registerPendingTriggers();
    }
}
