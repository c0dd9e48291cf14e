/*
 * Holds track fields as public mutable state with no logic. Several ints start at -1, B, C and O
 * start at 1000, 200 and 1, and V starts true. A field that is never written keeps its default.
 */
package wa;

/** A Matroska track entry as read so far. */
public class b_2 {
    public String b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public byte[] i;
    public qa.t_2 j;
    public byte[] k;
    public int m = -1;
    public int n = -1;
    public int o = -1;
    public int p = -1;
    public int q;
    public int r = -1;
    public byte[] v;
    public int w = -1;
    public boolean x;
    public int y = -1;
    public int z = -1;
    public int A = -1;
    public int B = 1000;
    public int C = 200;
    public byte[] N;
    public int O = 1;
    public int P = -1;
    public long R;
    public long S;
    public boolean U;
    public boolean V = true;
}
