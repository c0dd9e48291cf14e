/*
 * Every thread it makes gets the same name and the priority given at construction; setPriority
 * throws IllegalArgumentException for a priority outside the Thread range.
 */
package ec;

import java.util.concurrent.ThreadFactory;

/** Makes named threads of one priority. */
public class w_2 implements ThreadFactory {
    private final String name;
    private final int priority;

    public w_2(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(priority);
        return thread;
    }
}
