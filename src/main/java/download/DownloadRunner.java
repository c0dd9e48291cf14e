/*
 * The progress fields are volatile, so a reader thread sees the latest values. A contentLength of
 * -1 means the length is not known.
 */
package download;

import android.os.Handler;

/**
 * Runs one download and reports its progress to a handler.
 */
public final class DownloadRunner {
    public final Progress progress = new Progress();
    public long contentLength = -1L;
    public Handler handler;

    /** Bytes downloaded so far, and the percentage, -1 while the length is unknown. */
    public static final class Progress {
        public volatile long bytesDownloaded;
        public volatile float percentDownloaded;
    }
}
