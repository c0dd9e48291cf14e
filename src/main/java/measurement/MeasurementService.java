package measurement;

import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Measurement's service: logs events for apps on its worker; analytics records nothing here. */
public class MeasurementService {
    public MeasurementHost host;
    private final Worker worker = new Worker();

    public MeasurementService(MeasurementHost host) {
        this.host = host;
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
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void runOnWorker(Runnable runnable) {
            executor.execute(runnable);
        }
    }
}
