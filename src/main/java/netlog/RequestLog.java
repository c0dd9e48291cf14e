/*
 * A single shared monitor to synchronize on for the request log.
 */
package netlog;

/**
 * Shared lock of the network request log.
 */
public final class RequestLog {
    public static final Object lock = new Object();

    private RequestLog() {
    }
}
