/*
 * Mutable node in a singly linked chain of name-value entries; its kind and omitted flag are fixed
 * when it is made.
 */
package ads.bridge;

/** One named value of a toString helper, linked to the next. */
public final class Holder {
    public final int kind;
    public final boolean omitted;
    public String name;
    public Object value;
    public Object next;

    public Holder(int kind, boolean omitted) {
        this.kind = kind;
        this.omitted = omitted;
    }
}
