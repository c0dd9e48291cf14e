/*
 * Runnable that, when run, passes its stored j_2 value to one of four static methods chosen by
 * kind.
 */
package app.tasks2;

import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.executor.j_2;

public final class ExecutorTask implements Runnable {
    public final j_2 executor;
    public final int kind;

    public ExecutorTask(j_2 executor, int kind) {
        this.kind = kind;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Kind 0 goes to AnalyticsClient.a, 1 to j_2.c, 2 to j_2.a, and any other value to j_2.b;
        // the kind is fixed at construction.
        switch (kind) {
            case 0: {
                AnalyticsClient.a(executor);
                break;
            }
            case 1: {
                j_2.c(executor);
                break;
            }
            case 2: {
                j_2.a(executor);
                break;
            }
            default: {
                j_2.b(executor);
                break;
            }
        }
    }
}
