/*
 * An implementer releases whatever it holds for its activity when untrack is called.
 */
package tracking;

/**
 * Tracks one activity; told to stop when that activity resumes again or is destroyed.
 */
public interface ActivityTracker {
    void untrack();
}
