/*
 * Creates one object lazily, with double-checked locking on a volatile field.
 */
package ads.core;

/**
 * Makes one object on first use and hands out that same object afterwards.
 */
public abstract class AdapterFactory {
    private volatile Object instance;

    public abstract Object create();

    public final Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                // Rechecked under the lock: if two threads both saw null, the second uses the
                // first's result; a null from create is retried on the next call.
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
