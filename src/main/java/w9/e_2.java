/*
 * i builds an untyped object from the container it is given, so callers cast the result.
 */
package w9;

/**
 * Creates a component from the container's dependencies.
 */
public interface e_2 {

    Object i(fn.e_2 container);
}
