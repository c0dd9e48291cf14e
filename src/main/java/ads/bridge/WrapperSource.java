/*
 * Gives a Wrapper for each track output index and flag asked for.
 */
package ads.bridge;

import m6.Wrapper;

/**
 * Source that a wrapping factory asks for each new track output.
 */
public interface WrapperSource {

    Wrapper createWrapper(int index, boolean flag);
}
