/*
 * Holds parse options: a is the start time, and b is the flag passed as outputAllCues.
 */
package m3;

/** Options for a subtitle parse: the start time and whether cues before it are wanted. */
public class i_2 {
    public final long a;
    public final boolean b;

    public i_2(long startTimeUs, boolean outputAllCues) {
        this.a = startTimeUs;
        this.b = outputAllCues;
    }
}
