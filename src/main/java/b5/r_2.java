/*
 * A one-method interface whose c returns a value and takes no arguments.
 */
package b5;

/** Builds a value on request. */
public interface r_2 {
    Object c();
}
