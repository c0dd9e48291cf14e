/*
 * Implementations get a pj.t0_2 and a pj.f6 together through d and return nothing.
 */
package pk;

/** Receives a value for a source. */
public interface l0_2 {
    void d(pj.t0_2 source, pj.f6 value);
}
