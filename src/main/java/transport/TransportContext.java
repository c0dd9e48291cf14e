/*
 * Like BackendContext, but the priority is a plain int; extras is kept by reference.
 */
package transport;

/**
 * Which backend events go to, with its extras and priority.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
