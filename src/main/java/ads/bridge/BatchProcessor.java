/*
 * Callers evaluate a batch and report through fail when its result can't be used.
 */
package ads.bridge;

import java.util.ArrayList;

/**
 * Evaluates a batch of arguments; fail reports a result it could not use.
 */
public interface BatchProcessor {
    Object evaluate(ArrayList<?> list);

    void fail(String message);
}
