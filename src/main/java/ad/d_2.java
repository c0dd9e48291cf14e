/*
 * A mutable holder with one public, untyped field.
 */
package ad;

public class d_2 {
    public Object c;
}
