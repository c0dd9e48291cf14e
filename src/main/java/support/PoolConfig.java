/*
 * Mutable settings for building a ThreadPoolExecutor: the queue, pool sizes, keep-alive time and
 * unit, thread factory, name prefix, priority and an abort rejection handler.
 */
package support;

import java.util.AbstractQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolConfig {
    /**
     * Process-wide counter starting at 1 and shared by every instance.
     */
    public static final AtomicInteger sequence;

    static {
        sequence = new AtomicInteger(1);
    }

    public ThreadPoolExecutor.AbortPolicy rejectionHandler;
    public NamedThreadFactory threadFactory;
    public String threadNamePrefix;
    public AbstractQueue workQueue;
    public int corePoolSize;
    public int maxPoolSize;
    public long keepAliveTime;
    public TimeUnit unit;
    public int threadPriority;
}
