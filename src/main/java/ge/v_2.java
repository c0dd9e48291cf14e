/*
 * Holds one final int, a, which the constructor sets.
 */
package ge;

public class v_2 {
    public final int a;

    public v_2(int a) {
        this.a = a;
    }
}
