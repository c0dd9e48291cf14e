/*
 * Mutable holder whose fields are wired up by its user.
 */
package adrules;

import java.io.File;

/**
 * A rule whose settings come from a file: the loaded file, who to tell, and what to run after.
 */
public final class RuleSlave {
    /**
     * Volatile, so a file set by a loading thread is seen by readers on other threads.
     */
    public volatile File loadedFile;
    public RuleLoadCallback onFileLoadedCallback;
    public Runnable onPostLoadCallback;
}
