/*
 * Tracks running work in two maps keyed by work spec id and keeps a list of listeners to tell when
 * work ends. lock guards additions to the listener list, the isEnqueued lookup and the notify loop
 * in rejectWork. rejectWork hands notification to the main thread, so callers return before any
 * listener runs. removeWorker clears both maps for an id at once.
 */
package tracing;

import android.content.Context;

import androidx.room.RoomDatabase;

import taskexec.TaskRunnerImpl;
import work.WorkSpecId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Keeps the listeners told when work finishes; they are read and changed under lock, with the
 * work being run and the tokens that started it.
 */
public final class ForegroundTracker {
    public static final String TAG = "Processor";

    /**
     * Shared by addExecutionListener, isEnqueued and the lambda in rejectWork.
     */
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    public Context appContext;
    public Object configuration;
    public TaskRunnerImpl taskExecutor;
    public RoomDatabase database;
    /** Work being run, by work spec id. */
    public final HashMap<String, ForegroundInfo> enqueuedWork = new HashMap<>();
    /** The tokens that started each running work, by work spec id. */
    public final HashMap<String, Set<GifHolder>> workTokens = new HashMap<>();

    public void addExecutionListener(ExecutionListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public boolean isEnqueued(String workSpecId) {
        synchronized (lock) {
            return enqueuedWork.containsKey(workSpecId);
        }
    }

    public ForegroundInfo getWorker(String workSpecId) {
        return enqueuedWork.get(workSpecId);
    }

    public ForegroundInfo removeWorker(String workSpecId) {
        // The token set is removed together with the entry, so the two maps keep the same keys.
        workTokens.remove(workSpecId);
        return enqueuedWork.remove(workSpecId);
    }

    /** Tells the listeners, on the main thread, that the work ran without needing a reschedule. */
    public void rejectWork(WorkSpecId id) {
        // Runs later on the main thread, so no listener fires inside the caller's stack.
        threading.TaskExecutor.execute(() -> {
            synchronized (lock) {
                // Iterating over a copy lets a listener add listeners during its callback without
                // a ConcurrentModificationException; the lock is reentrant, so
                // addExecutionListener on this thread still gets in.
                for (ExecutionListener listener : new ArrayList<>(listeners)) {
                    listener.onExecuted(id, false);
                }
            }
        });
    }
}
