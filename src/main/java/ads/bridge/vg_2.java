/*
 * An immutable pair of an int and a boolean, fixed at construction.
 */
package ads.bridge;

public class vg_2 {
    public final int a;
    public final boolean b;

    public vg_2(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
