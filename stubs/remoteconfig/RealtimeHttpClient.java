// Stand-in for Firebase Remote Config's realtime HTTP client: stream state, retries and backoff kept locally; it opens no connection.
package remoteconfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;

import errors.RealtimeServerException;

public final class RealtimeHttpClient {
    public final FetchMetadata metadata;
    public HttpURLConnection httpConnection;
    public AutoFetch autoFetch;
    public int remainingRetries = 8;
    public boolean inBackground;
    public boolean connectionRunning;
    public boolean stopped;
    public RealtimeServerException lastError;

    public RealtimeHttpClient(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public static boolean isRetryableStatus(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    public static String parseForbiddenErrorMessage(InputStream errorStream) {
        if (errorStream == null) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        StringBuilder message = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            for (String line; (line = reader.readLine()) != null; ) {
                message.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return message.toString();
    }

    public AutoFetch createAutoFetch(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    public synchronized void setConnectionRunning(boolean running) {
        connectionRunning = running;
    }

    public void closeStreams(InputStream inputStream, InputStream errorStream) {
        close(inputStream);
        close(errorStream);
    }

    public synchronized void recordFailedConnection(Date now) {
        int failed = metadata.prefs.getInt("num_failed_realtime_streams", 0) + 1;
        // Backoff doubles with each failure, from one minute up to four hours.
        long backoffMillis = Math.min(60_000L << Math.min(failed - 1, 8), 4 * 3_600_000L);
        metadata.setRealtimeBackoff(failed, new Date(now.getTime() + backoffMillis));
    }

    public synchronized void handleBackgroundError() {
        connectionRunning = false;
    }

    /**
     * In this stub an error is only stored and the client is marked stopped, unlike Firebase,
     * which also passes the error to each registered listener's onError.
     */
    public synchronized void propagateError(RealtimeServerException error) {
        lastError = error;
        stopped = true;
    }

    /**
     * In this stub this only lowers the retry count, unlike Firebase, which schedules a new stream
     * connection attempt once the backoff period ends.
     */
    public synchronized void retryWhenBackoffEnds() {
        if (remainingRetries > 0 && !stopped) {
            remainingRetries--;
        }
    }

    private static void close(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reads the update stream of an open connection until it ends. */
    public static final class AutoFetch {
        public final HttpURLConnection connection;
        public int messages;

        public AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                while (reader.readLine() != null) {
                    messages++;
                }
            }
        }
    }
}
