/*
 * Lazily caches the first value from a wrapped provider and returns it on every later get. The
 * value is computed once under the instance lock, using double-checked locking.
 */
package inject;

public final class DoubleCheck implements ScopedProvider {
    public static final Object UNINITIALIZED = new Object();

    /**
     * Set to null once a value is stored, so the wrapped provider is no longer referenced.
     */
    public volatile Provider provider;
    /**
     * Stays UNINITIALIZED until the first successful get. It is volatile so the unlocked fast-path
     * read sees a fully published value.
     */
    public volatile Object instance;

    public static ScopedProvider of(Provider provider) {
        // An existing DoubleCheck is returned as is rather than wrapped a second time.
        if ((Object) provider instanceof DoubleCheck) {
            return (ScopedProvider)provider;
        }

        DoubleCheck holder = new DoubleCheck();
        holder.instance = UNINITIALIZED;
        holder.provider = provider;

        return holder;
    }

    @Override
    public Object get() {
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    // If provider.get throws, instance stays UNINITIALIZED and the provider is
                    // kept, so a later get tries again.
                    instance = this.provider.get();

                    // Java locks are reentrant, so a recursive get inside provider.get on the same
                    // thread can store a value first. A different value at this point signals a
                    // cycle.
                    Object prevInstance = this.instance;
                    if (prevInstance != UNINITIALIZED && prevInstance != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + prevInstance + " & " + instance + ". " +
                                                        "This is likely due to a circular dependency.");
                    }

                    this.instance = instance;
                    this.provider = null;
                }
            }
        }

        return instance;
    }
}
