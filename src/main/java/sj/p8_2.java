/*
 * Holds one object fixed at construction, and the class is open to subclassing.
 */
package sj;

/** A request still waiting to be sent. */
public class p8_2 {
    public final Object a;

    public p8_2(Object a) {
        this.a = a;
    }
}
