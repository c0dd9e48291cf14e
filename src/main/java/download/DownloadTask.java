/*
 * Streams a URL through HttpURLConnection into a file of the target's name under tempPath, then
 * renames that file onto the target. run declares no exceptions. Any failure is stored in error
 * instead, which stays null on success and is the only outcome a caller can check afterwards.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the temp folder, then moves it to the target file. The http2 flag is kept
 * for the caller's config; HttpURLConnection picks the protocol itself.
 */
public class DownloadTask implements Runnable {
    public final File target;
    public final String url;
    public final int connectionTimeoutMs;
    public final int readTimeoutMs;
    public final boolean useHttp2;
    public final String tempPath;
    /**
     * Volatile, so a thread other than the one that ran the task sees the stored exception.
     */
    public volatile IOException error;

    public DownloadTask(File target, String url, int connectionTimeoutMs, int readTimeoutMs, boolean useHttp2, String tempPath) {
        this.target = target;
        this.url = url;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.useHttp2 = useHttp2;
        this.tempPath = tempPath;
    }

    @Override
    public void run() {
        File temp = new File(tempPath, target.getName());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectionTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            // Closing both streams here finishes writing the temp file before the rename below
            // moves it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            // renameTo returns false rather than throwing, so its failure is turned into an
            // IOException for the same catch as network errors.
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
        } catch (IOException e) {
            // A malformed URL and connect, read, write or rename failures all end here, and the
            // partial temp file is deleted.
            error = e;
            temp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
