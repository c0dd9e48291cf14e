/*
 * Three levels; ordinals follow declaration order, so DEFAULT is 0 and HIGHEST is 2.
 */
package scheduling;

/**
 * How urgently queued events are sent.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
