/*
 * Posts the caller-set data as a UTF-8 JSON body to url when run, and disconnects afterwards
 * whether or not the request worked.
 */
package app.ads;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import ads.core.EventRecord;
import app.logging.LogTag;

/**
 * Posts one formatted batch of events to the events url. An empty url sends nothing; a failed
 * request is logged.
 */
public final class SendEventsRequest implements Runnable {
    public Object callback;
    public String data;
    public String url;
    public ArrayList<EventRecord> events;

    @Override
    public void run() {
        if (url == null || url.isEmpty()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code completes the exchange; the status is not inspected, so
            // any reply code ends the task the same way.
            connection.getResponseCode();
        } catch (Exception e) {
            LogTag.INTERNAL.logWarning("Send events failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
