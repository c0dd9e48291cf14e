/*
 * Factories are kept in registration order and searched in that order.
 */
package modelloading;

import java.util.ArrayList;
import java.util.List;

/** Loader factories registered by model and data class. */
public final class LoaderRegistry {
    private final List<Object[]> entries = new ArrayList<>();

    public synchronized void append(Class<?> modelClass, Class<?> dataClass, LoaderFactory factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    /** Builds the loader of the first factory registered for the two classes. */
    public synchronized Loader buildLoader(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            // isAssignableFrom lets an entry for a supertype match subtypes: an entry for Object
            // and String matches any model with String data. The first match wins, so specific
            // pairs must be appended first.
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && ((Class<?>) entry[1]).isAssignableFrom(dataClass)) {
                // The factory runs while this lock is held; monitors are reentrant, so it may call
                // buildLoader again. It must return a Loader, or the cast throws.
                return (Loader) ((LoaderFactory) entry[2]).createLoader(this);
            }
        }
        throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
    }
}
