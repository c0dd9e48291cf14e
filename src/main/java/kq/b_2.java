/*
 * Plain mutable holder of three response values, with no checks; the fields stay null, null and 0
 * until someone sets them.
 */
package kq;

/** An HTTP response: status code (c), status message (b) and body (a). */
public class b_2 {
    public String a;
    public String b;
    public int c;
}
