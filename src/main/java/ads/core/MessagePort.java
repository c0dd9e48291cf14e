/*
 * Stores the sender it was made with in a final field.
 */
package ads.core;

/** Carries what is sent through it to its sender. */
public final class MessagePort {
    public final Object sender;

    public MessagePort(Object sender) {
        this.sender = sender;
    }
}
