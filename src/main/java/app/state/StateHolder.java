/*
 * A mutable value slot tagged with a fixed kind; value stays null until it is set.
 */
package app.state;

/** A state value of the kind given at construction; starts unset. */
public final class StateHolder {
    public final int kind;
    public Object value;

    public StateHolder(int kind) {
        this.kind = kind;
    }
}
