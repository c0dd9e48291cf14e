/*
 * b hands bytes 0 to length of data to the parser's i method in one call, adds every callback
 * value, cast to m3.a_2, to a list and wraps that list in m3.d_2.
 */
package e2;

import java.util.ArrayList;
import java.util.List;

/** Runs a subtitle parser over a whole buffer and keeps what it outputs. */
public final class a_2 {
    private a_2() {
    }

    public static m3.d_2 b(m3.j_2 parser, byte[] data, int length) {
        List<m3.a_2> out = new ArrayList<>();
        parser.i(data, 0, length, new m3.i_2(-9223372036854775807L, true), cues -> out.add((m3.a_2) cues));
        return new m3.d_2(out);
    }
}
