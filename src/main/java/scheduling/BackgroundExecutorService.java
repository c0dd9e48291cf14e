/*
 * Takes the executor as an Object and casts it at construction, so an argument that is not an
 * Executor fails right there with ClassCastException.
 */
package scheduling;

import java.util.concurrent.Executor;

/**
 * Holds the executor that scheduled work runs on.
 */
public final class BackgroundExecutorService {
    public final Executor executor;

    public BackgroundExecutorService(Object executor) {
        this.executor = (Executor) executor;
    }
}
