/*
 * A single factory method that returns a Wrapper for an index and a boolean flag.
 */
package m6;

/**
 * Creates the output for track index of the given kind.
 */
public interface WrapperFactory {

    Wrapper createWrapper(int index, boolean flag);
}
