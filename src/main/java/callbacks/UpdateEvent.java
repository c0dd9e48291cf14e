/*
 * Immutable carrier of one reported value, set once at construction.
 */
package callbacks;

/**
 * A change a player component reports, with its new value.
 */
public final class UpdateEvent {
    public final Object value;

    public UpdateEvent(Object value) {
        this.value = value;
    }
}
