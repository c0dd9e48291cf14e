/*
 * Holds one object in a, fixed at construction and possibly null.
 */
package ads.bridge;

/** A payload to deliver. */
public class xs_2 {
    public final Object a;

    public xs_2(Object a) {
        this.a = a;
    }
}
