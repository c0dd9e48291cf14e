/*
 * Immutable; the text is stored as given.
 */
package v1;

/** A subtitle cue: its text. */
public class b_2 {
    public final CharSequence a;

    public b_2(CharSequence text) {
        this.a = text;
    }
}
