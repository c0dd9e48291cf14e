/*
 * Lazy holder using double-checked locking: the volatile field gives a lock-free read once set,
 * and the lock keeps concurrent first calls from creating twice.
 */
package io.beldato.xiconchanger.base;

/**
 * Creates its value on the first get() and returns that same value afterwards.
 */
public abstract class Singleton<T> {

    private volatile T instance;

    public abstract T create();

    public final T get() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    // A null from create is not remembered, so the next get calls create again.
                    value = create();
                    instance = value;
                }
            }
        }
        return value;
    }
}
