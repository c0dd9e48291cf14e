/*
 * Exposes a flag, a priority and a dispatcher, and runs work through execute with a continuation.
 */
package app.continuation;

import coroutine.Continuation2;

import time.DurationUnits;

public interface ValueSource {
    Boolean getFlag();

    DurationUnits getDispatcher();

    Object execute(Continuation2 continuation);

    Double getPriority();
}
