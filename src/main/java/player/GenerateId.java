/*
 * Wraps one UpdateEvent reference in a final field fixed at construction.
 */
package player;

import callbacks.UpdateEvent;

/**
 * The listener event that carries a component's update.
 */
public final class GenerateId {
    public final UpdateEvent event;

    public GenerateId(UpdateEvent event) {
        this.event = event;
    }
}
