/*
 * Tracks running tokens in one set guarded by the instance lock. startWork returns false for a
 * token already present, and stopWork returns false for one that is absent. WorkToken defines no
 * equals, so tokens match by identity.
 */
package workrun;

import java.util.HashSet;
import java.util.Set;

/** The work that is running, by the tokens that started it. */
public final class WorkProcessor {
    private final Set<WorkToken> running = new HashSet<>();

    public synchronized boolean startWork(WorkToken token) {
        return running.add(token);
    }

    public synchronized boolean stopWork(WorkToken token) {
        return running.remove(token);
    }

    public synchronized boolean isRunning(WorkToken token) {
        return running.contains(token);
    }
}
