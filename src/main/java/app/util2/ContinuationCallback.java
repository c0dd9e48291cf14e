/*
 * Keeps a fixed reference back to the AddContinuation it serves.
 */
package app.util2;

/**
 * The callback of an AddContinuation, bound to its owner.
 */
public final class ContinuationCallback {
    public final AddContinuation owner;

    public ContinuationCallback(AddContinuation owner) {
        this.owner = owner;
    }
}
