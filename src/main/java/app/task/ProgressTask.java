/*
 * Subclasses pass a fixed kind code that readers switch on.
 */
package app.task;

/**
 * Base of the progress states a background task reports to; kind tells them apart.
 */
public abstract class ProgressTask {

    public final int kind;

    protected ProgressTask(int kind) {
        this.kind = kind;
    }
}
