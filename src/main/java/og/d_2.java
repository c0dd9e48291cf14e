/*
 * A single-method conversion from one untyped value to another.
 */
package og;

/**
 * Turns a value into what the transport sends.
 */
public interface d_2 {

    Object apply(Object value);
}
