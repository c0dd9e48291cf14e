/*
 * Each update call does one unit of work and returns nothing, so progress must live in the
 * implementation's own state.
 */
package progress;

/**
 * Work step that a posted runnable advances by one update.
 */
public interface ProgressTask {

    void update();
}
