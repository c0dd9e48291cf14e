/*
 * Entries keep registration order in a list guarded by the instance lock, and lookups walk them
 * from first to last.
 */
package z5;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of model loader factories by model and data class; c builds the loader of the first
 * matching entry.
 */
public final class w_2 {

    private final List<Object[]> entries = new ArrayList<>();

    public synchronized void a(Class modelClass, Class dataClass, r_2 factory) {
        entries.add(new Object[]{modelClass, dataClass, factory});
    }

    public synchronized q_2 c(Class modelClass, Class dataClass) {
        for (Object[] entry : entries) {
            // Matches when the registered model class is the asked class or a supertype of it, and
            // the registered data class is the asked class or a subtype of it.
            if (((Class) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class) entry[1])) {
                // Builds a new loader on every lookup. Passing this lets the factory call c again
                // for delegates while the lock is held, which Java's reentrant locks allow.
                return ((r_2) entry[2]).i(this);
            }
        }
        // When nothing matches, c throws rather than returning null.
        throw new IllegalArgumentException("No model loader for " + modelClass + " and " + dataClass);
    }
}
