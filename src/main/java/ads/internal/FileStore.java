/*
 * Resolves named folders under the app's cache directory and creates them when needed. cacheFile
 * asks for one fixed folder name.
 */
package ads.internal;

import android.content.Context;
import java.io.File;

/** The SDK's cache directory, made on first use; null when it cannot be made. */
public final class FileStore {
    private final Context context;

    public FileStore(Context context) {
        this.context = context;
    }

    public File cacheFile() {
        return getDirectory("UnityAdsCache");
    }

    /** The cache directory's folder of that name, made on first use; null when it cannot be made. */
    public File getDirectory(String name) {
        File dir = new File(context.getCacheDir(), name);
        // An existing folder is returned as it is. Otherwise mkdirs must succeed or the result is
        // null, as happens when a plain file already has that name.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
