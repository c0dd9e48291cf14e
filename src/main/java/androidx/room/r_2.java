/*
 * Just one final field set at construction, with no methods.
 */
package androidx.room;

/** Tells a service connection that its service disconnected; c is the connection's client. */
public final class r_2 {
    public final Object c;

    public r_2(Object c) {
        this.c = c;
    }
}
