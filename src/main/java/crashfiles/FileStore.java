/*
 * Builds the root directory at construction. The result of mkdirs is ignored; it also returns
 * false when the directory already exists.
 */
package crashfiles;

import android.content.Context;
import java.io.File;

/** The crash reporter's files, under one root directory in the app's files. */
public final class FileStore {
    public final Object rootDir;

    public FileStore(Context context) {
        File dir = new File(context.getFilesDir(), ".com.google.firebase.crashlytics.files.v1");
        dir.mkdirs();
        this.rootDir = dir;
    }
}
