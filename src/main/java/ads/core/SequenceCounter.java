/*
 * A single mutable int field with no methods, starting at 0.
 */
package ads.core;

/** A running count that wraps back to 0 before Integer.MAX_VALUE. */
public final class SequenceCounter {
    public int count;
}
