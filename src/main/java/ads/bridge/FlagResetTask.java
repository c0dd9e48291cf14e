/*
 * Runs as a task that clears the dirty flag of the FileEntryStore it was built with.
 */
package ads.bridge;

public final class FlagResetTask extends BaseTask {
    public final FileEntryStore owner;

    public FlagResetTask(FileEntryStore fileEntryStore) {
        owner = fileEntryStore;
    }

    @Override
    public final void execute() {
        owner.dirty = false;
    }
}
