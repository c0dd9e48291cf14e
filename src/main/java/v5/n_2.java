/*
 * All seven fields are final and set only by the constructor, in argument order a through g;
 * nothing here checks them for null.
 */
package v5;

/** Four corners, two edges and a shape. */
public class n_2 {
    public final y5.d_2 a;
    public final y5.d_2 b;
    public final y5.d_2 c;
    public final y5.d_2 d;
    public final k e;
    public final k f;
    public final pk.d_2 g;

    public n_2(y5.d_2 a, y5.d_2 b, y5.d_2 c, y5.d_2 d, k e, k f, pk.d_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
