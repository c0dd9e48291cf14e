/*
 * Carries only an int kind, fixed at construction.
 */
package events;

/**
 * An analytics event to hand to listeners, chosen by kind.
 */
public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }
}
