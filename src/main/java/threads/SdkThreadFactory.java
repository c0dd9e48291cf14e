/*
 * Creates daemon threads whose names join the factory's kind with a counter kept per factory, so
 * threads from different pools can be told apart.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes named daemon threads for one kind of SDK pool. */
public final class SdkThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public SdkThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts numbering at 1 and keeps numbers unique under concurrent calls;
        // the second thread of kind 2 is named SdkThread-2-2.
        Thread thread = new Thread(runnable, "SdkThread-" + kind + "-" + count.incrementAndGet());
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
