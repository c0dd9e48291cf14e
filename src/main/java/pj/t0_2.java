/*
 * An empty class with no members; it is the source type that pk.l0_2 and pk.n0 take.
 */
package pj;

public class t0_2 {
}
