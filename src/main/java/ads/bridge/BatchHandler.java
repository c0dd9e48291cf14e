/*
 * Single-method handler that takes a list of arguments and returns one result.
 */
package ads.bridge;

import java.util.ArrayList;

/**
 * Handles one batch of arguments and answers its result.
 */
public interface BatchHandler {
    Object processBatch(ArrayList<?> list);
}
