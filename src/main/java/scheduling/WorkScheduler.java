/*
 * Callers name the transport, the attempt number and whether to force scheduling.
 */
package scheduling;

import transport.TransportContext;

/**
 * Schedules the upload of a transport's events.
 */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
