/*
 * Coordinates a one-shot timeout between a thread that cancels and the timer thread that fires.
 * cancel and fire both clear timer under lock, so whichever runs first leaves nothing for the
 * other to cancel. fire reads listener under the same lock but runs it after releasing the lock.
 */
package app.config2;

import java.util.Timer;

/**
 * One-shot timeout of a view: after delayMillis the timer fires the listener, unless cancel ran
 * first.
 */
public final class ViewContainer {

    public final long delayMillis;

    public final Object lock = new Object();

    public Timer timer;

    /**
     * A Runnable run on the timer thread when the timeout fires.
     */
    public Object listener;

    public ViewContainer(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void cancel() {
        synchronized (lock) {
            Timer current = timer;
            if (current != null) {
                // Timer.cancel drops any task that has not run yet, and nulling the field turns a
                // second cancel into a no-op.
                current.cancel();
                timer = null;
            }
        }
    }

    /**
     * Called by the timer task: drops the timer and runs the listener.
     */
    public void fire() {
        Object current;
        synchronized (lock) {
            timer = null;
            current = listener;
        }
        // The listener runs outside the lock, so a cancel on another thread does not wait for it
        // to finish.
        if (current != null) {
            ((Runnable) current).run();
        }
    }
}
