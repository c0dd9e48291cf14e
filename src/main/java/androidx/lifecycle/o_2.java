/*
 * Lists the events from creation to destruction, followed by ON_ANY.
 */
package androidx.lifecycle;

/** A lifecycle event. */
public enum o_2 {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
