/*
 * A single method, cancel, that calls off a task which has not run yet.
 */
package ads.core;

/**
 * A task handed out by a scheduler that can still be called off before it runs.
 */
public interface ScheduledTask {
    void cancel();
}
