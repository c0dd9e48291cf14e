package adtools;

import android.content.Context;
import android.util.Log;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one GET to a ping URL on its own thread and ignores the answer. */
public final class PingTask extends Thread {
    private final Context context;
    private final String requestTag;
    private final String url;
    private final String userAgent;

    public PingTask(Context context, String requestTag, String url, String userAgent) {
        this.context = context;
        this.requestTag = requestTag;
        this.url = url;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            connection.setUseCaches(false);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w("Ads", "Received non-success response code " + code + " from pinging URL: " + url);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("Ads", "Error while pinging URL: " + url + " (" + requestTag + ")", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
