/*
 * An executor that runs each task synchronously, so exceptions reach whoever called execute.
 */
package messaging;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    /** Runs each command at once on the calling thread. */
    public static final Executor DIRECT = Runnable::run;

    private DirectExecutors() {
    }
}
