/*
 * Each call to a() wraps the current text in a new b_2, so the builder can be reused.
 */
package v1;

/** Builds a cue. */
public class a_2 {
    public CharSequence a;

    public b_2 a() {
        return new b_2(a);
    }
}
