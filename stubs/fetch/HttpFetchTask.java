// Stand-in for Firebase Remote Config's realtime HTTP client: it keeps the connection state, but the realtime server is never reached.
package fetch;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.Executor;

public class HttpFetchTask {
    public final Object installations;
    public final Executor executor;
    public final MetadataStore metadataStore = new MetadataStore();
    private int listenerCount;
    private boolean connectionRunning;
    private boolean inBackground;
    private boolean retryPending;

    public HttpFetchTask(Object installations, Executor executor) {
        this.installations = installations;
        this.executor = executor;
    }

    public synchronized void addListener() {
        listenerCount++;
    }

    public synchronized void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    /** A connection may start while someone listens, none runs and the app is in the foreground. */
    public synchronized boolean canMakeConnection() {
        // Firebase's check also requires realtime not to be disabled; this stub has no such flag.
        return listenerCount > 0 && !connectionRunning && !inBackground;
    }

    public synchronized void setConnectionRunning(boolean running) {
        connectionRunning = running;
    }

    /** Marks a connection attempt due once the backoff ends. */
    public synchronized void retryAfterBackoff() {
        // Only sets a flag; Firebase schedules the reconnect on a timer here.
        retryPending = true;
    }

    public synchronized boolean isRetryPending() {
        return retryPending;
    }

    public HttpURLConnection createRealtimeConnection() throws IOException {
        throw new IOException("The real-time Remote Config service is not reachable.");
    }

    public static final class MetadataStore {
        private RetryMetadata retryMetadata = new RetryMetadata(0, new Date(0L));

        public synchronized RetryMetadata getRetryMetadata() {
            return retryMetadata;
        }

        public synchronized void setRetryMetadata(int failures, Date backoffEnd) {
            retryMetadata = new RetryMetadata(failures, backoffEnd);
        }
    }

    public static final class RetryMetadata {
        public final int failures;
        public final Date backoffEnd;

        RetryMetadata(int failures, Date backoffEnd) {
            this.failures = failures;
            this.backoffEnd = backoffEnd;
        }
    }
}
