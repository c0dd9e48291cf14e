package subtitle;

/**
 * One subtitle cue; EMPTY stands for a time with no cue shown.
 */
public final class Cue {
    public static final Cue EMPTY = new Cue("");

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
