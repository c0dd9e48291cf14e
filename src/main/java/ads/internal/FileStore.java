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
        File dir = new File(context.getCacheDir(), "UnityAdsCache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public File getDirectory(String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
