/*
 * Single-method callback that receives the file once it can be read.
 */
package ads;

import java.io.File;

/**
 * Told when a rule file is ready to read.
 */
public interface RuleFileCallback {
    void onFileReady(File file);
}
