/*
 * add puts events into pending under the instance lock, and flush moves them all at once into a
 * new entry of batches and sets sending. While loading is on and no crash has happened, add only
 * queues; otherwise each add flushes. onSendComplete clears sending. The static helpers take the
 * sender as an argument and lock on it.
 */
package ads.bridge;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues analytics events and hands them on in batches. Events added while an ad loads wait in
 * pending until flush; a batch in flight keeps sending true until onSendComplete.
 */
public class EventSender {

    /**
     * Key that the server's event filters match against.
     */
    public String filterKey;

    /**
     * Receives the events that a filter routes away from the batches.
     */
    public Object eventPublisher;

    public final SessionInfo sessionInfo = new SessionInfo();

    public final ArrayList<Object> pending = new ArrayList<>();

    /**
     * Batches handed on, oldest first, each with the callback to tell when it was sent.
     */
    public final List<Object[]> batches = new ArrayList<>();

    /**
     * Turning loading off doesn't flush by itself; pending waits for the next add, flush or
     * onCrash.
     */
    public boolean loading;

    public boolean sending;

    public boolean crashed;

    public Thread.UncaughtExceptionHandler previousHandler;

    public synchronized void add(Object event) {
        pending.add(event);
        if (!loading || crashed) {
            // Reentrant call: flush and sendBatch lock this same object again, which Java monitors
            // allow.
            flush(this);
        }
    }

    public synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * After a crash nothing more is queued for later: what is pending goes out at once.
     */
    public void onCrash() {
        synchronized (this) {
            crashed = true;
        }
        flush(this);
    }

    /**
     * Hands every pending event on as one batch; an empty queue does nothing.
     */
    public static void flush(EventSender sender) {
        ArrayList<Object> events;
        synchronized (sender) {
            if (sender.pending.isEmpty()) {
                return;
            }
            // The copy and the clear happen together under the lock, so an event added meanwhile
            // goes into the next batch and never into two. With loading on, add(a) and add(b)
            // leave pending as [a, b]; flush then adds one batch [[a, b], null] and empties
            // pending.
            events = new ArrayList<>(sender.pending);
            sender.pending.clear();
        }
        sendBatch(sender, events, null);
    }

    public static void sendBatch(EventSender sender, ArrayList events, Object callback) {
        synchronized (sender) {
            sender.sending = true;
            // Copied again, so the stored batch doesn't share a list with the caller.
            sender.batches.add(new Object[]{new ArrayList<Object>(events), callback});
        }
    }

    public static void onSendComplete(EventSender sender) {
        synchronized (sender) {
            // Clears only the flag; batches is left as it is.
            sender.sending = false;
        }
    }

    public static final class SessionInfo {
        public final SessionTracker tracker = new SessionTracker();
    }

    public static final class SessionTracker {
        /**
         * Empty until startSession is called; reads and writes share the tracker's lock.
         */
        private String sessionId = "";

        public synchronized void startSession(String sessionId) {
            this.sessionId = sessionId;
        }

        public synchronized String currentSessionId() {
            return sessionId;
        }
    }
}
