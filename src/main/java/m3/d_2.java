/*
 * Holds the ordered list a of timed cue groups, stored without a copy.
 */
package m3;

import java.util.List;

/** A parsed subtitle: the cues with timing, in order. */
public class d_2 {
    public final List<a_2> a;

    public d_2(List<a_2> cues) {
        this.a = cues;
    }
}
