/*
 * The path of a download's destination. Both constructors only pass their arguments to File, so
 * nothing is created on disk.
 */
package ads.core;

import java.io.File;

/** A file to be downloaded: where it goes. */
public class FileRequest extends File {
    public FileRequest(String path) {
        super(path);
    }

    public FileRequest(String dir, String name) {
        super(dir, name);
    }
}
