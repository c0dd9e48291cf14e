/*
 * Holds one cue list a with a start time b and a duration c; the list is stored as given.
 */
package m3;

import java.util.List;

/** Cues with their start time and duration. */
public class a_2 {
    public final List<?> a;
    public final long b;
    public final long c;

    public a_2(List<?> cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
    }
}
