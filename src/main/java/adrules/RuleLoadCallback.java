/*
 * Single-method callback that receives the loaded rule file.
 */
package adrules;

import java.io.File;

/**
 * Told that a rule's file has loaded.
 */
public interface RuleLoadCallback {
    void onRuleLoaded(File file);
}
