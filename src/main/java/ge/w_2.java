/*
 * Holds one final int, a, which the constructor sets.
 */
package ge;

public class w_2 {
    public final int a;

    public w_2(int a) {
        this.a = a;
    }
}
