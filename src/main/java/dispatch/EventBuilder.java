/*
 * Immutable: withPriority returns a new builder for the same backend and leaves this one
 * unchanged.
 */
package dispatch;

import scheduling.Priority;

/**
 * Names the backend that events go to and the priority they are sent with.
 */
public final class EventBuilder {
    public final String backendName;
    public final Priority priority;

    public EventBuilder(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventBuilder withPriority(Priority priority) {
        return new EventBuilder(backendName, priority);
    }
}
