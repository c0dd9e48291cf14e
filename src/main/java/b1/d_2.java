/*
 * A one-method interface that maps a c_2 failure to a result object.
 */
package b1;

/** Turns a failure into a result. */
public interface d_2 {
    Object j(c_2 exception);
}
