/*
 * Immutable holder of a backend name, extras and priority.
 */
package transport;

import priorities.TransportPriority;

/** Where and how urgently events are sent: backend name, extras and priority. */
public final class BackendContext {
    public final String backendName;
    public final byte[] extras;
    public final TransportPriority priority;

    public BackendContext(String backendName, byte[] extras, TransportPriority priority) {
        this.backendName = backendName;
        // The array is stored by reference, so later changes to it show through this field.
        this.extras = extras;
        this.priority = priority;
    }
}
