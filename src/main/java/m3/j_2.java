/*
 * Parses byte ranges either into the output given to i or into the d_2 that l returns.
 */
package m3;

/** Parses subtitle data into cues (media3 SubtitleParser). */
public interface j_2 {
    void i(byte[] data, int offset, int length, i_2 options, w1.c_2 output);

    d_2 l(int offset, int length, byte[] data);

    void reset();
}
