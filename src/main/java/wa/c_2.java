/*
 * Holds the shared mutable state of the extractor and the helpers that element handling calls on
 * it. u is the open track entry, C and D are the cue lists, and r is the timecode scale. The
 * guards e and a throw unless their state was set by an enclosing element first. j scales times
 * using r, h fills the scratch buffer g, and k skips sample data while adding its size to a
 * per-track total.
 */
package wa;

import android.util.SparseArray;
import java.io.IOException;
import java.util.Arrays;

/** Matroska/WebM extractor state that the element handler reads and writes. */
public class c_2 {
    /** A growable list of longs (cue times and positions). */
    public static final class LongList {
        public int size;
        public long[] values = new long[32];

        /**
         * Capacity doubles when the array is full. Starting from 32 slots, the 33rd add grows the
         * array to 64, so adds run in amortized constant time.
         */
        public void a(long value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }
    }

    public final d_2 b = new d_2();
    public final SparseArray<b_2> c = new SparseArray<>();
    public final ec.q_2 g = new ec.q_2(4);
    public final ec.q_2 i = new ec.q_2(4);
    public final ec.q_2 n = new ec.q_2(0);
    public long q = -1;
    public long r = -9223372036854775807L;
    public b_2 u;
    public int w = -1;
    public long x = -1;
    public long B = -9223372036854775807L;
    public LongList C;
    public LongList D;
    public boolean E;
    public int G;
    public long H;
    public long I = -9223372036854775807L;
    public int J;
    public int K;
    public int[] L;
    public int M;
    public int N;
    public int O;
    public int P;
    public boolean Q;
    public long R;
    /** Bytes of sample data read, per track number. */
    public final SparseArray<long[]> sampleBytes = new SparseArray<>();

    /** Requires a track entry to be open. */
    public void e(int id) throws ka.v0_2 {
        // Thrown when no track entry is open. id is used only to name the element in the message.
        if (u == null) {
            throw ka.v0_2.a("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Requires cues to be open. */
    public void a(int id) throws ka.v0_2 {
        // Both lists must exist, so a state where only one of them is set fails too.
        if (C == null || D == null) {
            throw ka.v0_2.a("Element " + id + " must be in a Cues", null);
        }
    }

    /** A timecode in microseconds. */
    public long j(long unscaledTimecode) throws ka.v0_2 {
        // If r still holds the unset sentinel, no scale has been given yet, and multiplying by it
        // would produce nonsense.
        if (r == -9223372036854775807L) {
            throw ka.v0_2.a("Can't scale timecode prior to timecodeScale being set.", null);
        }
        // Division by 1000 yields microseconds from a scale in nanoseconds. For example, r =
        // 1,000,000 and 500 ticks give 500 * 1,000,000 / 1000 = 500,000. Multiplying before
        // dividing keeps precision.
        return unscaledTimecode * r / 1000;
    }

    /** Reads the scratch buffer up to length bytes. */
    public void h(qa.l_2 input, int length) throws IOException {
        // g.c counts the bytes already held, so a repeated call for the same or a smaller length
        // reads nothing.
        if (g.c >= length) {
            return;
        }
        if (g.a.length < length) {
            // The buffer grows to at least double its size and keeps the bytes read so far. A
            // 4-byte buffer asked for 6 grows to 8; asked for 20, it grows to 20.
            g.a = Arrays.copyOf(g.a, Math.max(g.a.length * 2, length));
        }
        // Reads only the missing tail, from g.c up to length.
        input.readFully(g.a, g.c, length - g.c);
        g.c = length;
    }

    /** Consumes one sample's data and answers its size; no track output is attached here. */
    public int k(qa.l_2 input, b_2 track, int size, boolean isBlockGroup) throws IOException {
        // The skip comes first, so a failed skip throws before the total changes.
        input.skipFully(size);
        // Totals are keyed by track.c. Each is created on first use as a one-element array, so
        // later calls add to it in place without putting it again.
        long[] total = sampleBytes.get(track.c);
        if (total == null) {
            total = new long[1];
            sampleBytes.put(track.c, total);
        }
        total[0] += size;
        return size;
    }

    /** Ends a sample. */
    public void f(b_2 track, long timeUs, int flags, int size, int offset) {
        // Stores timeUs in H, overwriting the time of the previous sample.
        H = timeUs;
    }
}
