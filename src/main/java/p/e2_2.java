/*
 * A plain holder of seven public untyped fields, with no behavior.
 */
package p;

public class e2_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
}
