/*
 * g is static and overwrites both fields together, replacing any earlier pair; a null target
 * throws NullPointerException.
 */
package pk;

/** Keeps the last value given for a source. */
public class n0 {
    public pj.t0_2 a;
    public pj.f6 b;

    public static void g(n0 target, pj.t0_2 source, pj.f6 value) {
        target.a = source;
        target.b = value;
    }
}
