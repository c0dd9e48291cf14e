/*
 * ThreadFactory that names each thread with FileNames.concat(prefix, ": t-") followed by a running
 * counter, and applies a fixed priority. Threads go into the security manager's thread group, or
 * else the constructing thread's group. Both mode branches build identical threads; mode is only
 * stored. Daemon status is never set, so each thread inherits it from the thread that calls
 * newThread.
 */
package support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.files.FileNames;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final ThreadGroup threadGroup;
    public final int priority;
    public final int mode;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix, int priority, int mode) {
        // getAndIncrement numbers threads uniquely even under concurrent newThread calls: the
        // first thread gets 1, the second 2, and so on.
        this.threadCounter = new AtomicInteger(1);
        this.priority = priority;

        switch (mode) {
            case 0: {
                SecurityManager securityManager = System.getSecurityManager();
                // The group is captured once, from the thread that constructs the factory, not
                // from the thread later calling newThread.
                this.threadGroup = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
                this.namePrefix = FileNames.concat(namePrefix, ": t-");
                this.mode = 0;
                return;
            }
            default: {
                SecurityManager securityManager = System.getSecurityManager();
                this.threadGroup = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
                this.namePrefix = FileNames.concat(namePrefix, ": t-");
                this.mode = mode;
                return;
            }
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                String name = this.namePrefix + this.threadCounter.getAndIncrement();
                ThreadGroup group = this.threadGroup;

                // A stack size of 0 leaves the choice to the VM default.
                Thread thread = new Thread(group, runnable, name, 0L);
                // setPriority throws IllegalArgumentException outside
                // Thread.MIN_PRIORITY..MAX_PRIORITY, and values above the group's maximum are
                // lowered to it.
                thread.setPriority(this.priority);

                return thread;
            }
            default: {
                String name = this.namePrefix + this.threadCounter.getAndIncrement();
                ThreadGroup group = this.threadGroup;

                Thread thread = new Thread(group, runnable, name, 0L);
                thread.setPriority(priority);

                return thread;
            }
        }
    }
}
