/*
 * Plain holder of three public, untyped, mutable fields, each starting as null.
 */
package hn;

/** A batch request: its events (b_4), its items (c) and its owner (e). */
public class f_2 {
    public Object b_4;
    public Object c;
    public Object e;
}
