/*
 * A File subclass whose constructors only pass their arguments to File and create nothing on disk.
 */
package ads.core;

import java.io.File;

/**
 * A file that a download writes to.
 */
public class TargetFile extends File {
    public TargetFile(String path) {
        super(path);
    }

    public TargetFile(String dir, String name) {
        super(dir, name);
    }
}
