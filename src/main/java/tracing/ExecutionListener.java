/*
 * Implementers receive the finished work's id and a flag saying whether it must be scheduled
 * again.
 */
package tracing;

import work.WorkSpecId;

/**
 * Told when a piece of work has finished executing, and whether it must be rescheduled.
 */
public interface ExecutionListener {
    void onExecuted(WorkSpecId id, boolean needsReschedule);
}
