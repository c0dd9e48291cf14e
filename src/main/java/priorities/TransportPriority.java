/*
 * Declared in the order DEFAULT, VERY_LOW, HIGHEST, which fixes their ordinals at 0, 1 and 2.
 */
package priorities;

/** How urgently an event is sent. */
public enum TransportPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
