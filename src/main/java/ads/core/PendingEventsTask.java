/*
 * Background task that records a signal entry in the session store under the key "inm". It either
 * stores a fresh one-element array or appends to the array already there. Any failure is reported
 * and logged instead of being thrown.
 */
package ads.core;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

import executor.SafeRunnable;
import app.logging.LogTag;

public final class PendingEventsTask extends SafeRunnable {
    @Override
    public final void doWork() {
        JSONArray signals = new JSONArray();
        WarmNonInitSignals warmNonInitSignals = WarmNonInitSignals.LEVEL_PLAY_INIT;
        // JSONArray.put returns the same array, so put and signals refer to one array holding the
        // single value 1.
        JSONArray put = signals.put(1);
        com.google.firebase.messaging.t_2 sessionStore = SessionInfoStore.sessionStore;
        if (put == null) {
            return;
        }
        try {
            // Reads the store's backing map directly to see what "inm" currently holds.
            Object existing = ((ConcurrentHashMap) sessionStore.c).get("inm");
            // A missing entry, or a value that is not a JSONArray, is replaced outright with the
            // new array.
            if (!(existing instanceof JSONArray)) {
                sessionStore.c("inm", put);
                return;
            }
            // Append the new entries to the array already stored under the key.
            JSONArray merged = (JSONArray) existing;
            // Appends element by element, so an existing [1] becomes [1, 1]; the stored array
            // grows by one per run.
            for (int i = 0; i < put.length(); i++) {
                merged.put(put.get(i));
            }
            sessionStore.c("inm", merged);
        } catch (Exception e) {
            ErrorReporter.reportError(e);
            LogTag.INTERNAL.logError(e.toString());
        }
    }
}
