/*
 * A single-method callback. The argument is untyped, so implementers cast the value they accept.
 */
package w1;

/** Takes a value (Consumer). */
public interface c_2 {
    void accept(Object value);
}
