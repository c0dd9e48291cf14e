package ads4;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

/** Closing streams where a failure to close is only worth a log line. */
public final class Closeables {
    private Closeables() {}

    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("Closeables", message, e);
        }
    }
}
