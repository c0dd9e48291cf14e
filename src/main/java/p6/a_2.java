/*
 * A single get method that returns an untyped value.
 */
package p6;

/** Supplies a value (Provider). */
public interface a_2 {
    Object get();
}
