/*
 * Runs one auction HTTP exchange as a Runnable. run records the start time, send posts postData as
 * UTF-8 JSON and stores either the parsed response or an error code, message and details in
 * fields, and handleResponse hands whichever set applies to the listener along with that start
 * time. Because results live in fields, an instance holds only the outcome of its latest send.
 */
package adstates;

import ads.core.AuctionListener;
import ads.core.RequestParams;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/** Posts one auction body as JSON and hands the parsed answer to the listener. */
public class AuctionRequest implements Runnable {
    public final AuctionListener listener;
    public final URL url;
    public final JSONObject postData;
    public final boolean isUnitTest;
    public final RequestParams auctionProperties;
    /**
     * Counts from zero: handleResponse reports attempt + 1, so a new request is reported as
     * attempt 1.
     */
    public int attempt;
    public int errorCode;
    public String errorMessage;
    public String failureDetails = "";
    public JSONObject responseBody;
    public JSONObject responseExtras;
    public String responseMetadata;

    public AuctionRequest(AuctionListener listener, URL url, JSONObject postData, boolean isUnitTest, RequestParams auctionProperties) {
        this.listener = listener;
        this.url = url;
        this.postData = postData;
        this.isUnitTest = isUnitTest;
        this.auctionProperties = auctionProperties;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        handleResponse(send(), listener, startTime);
    }

    /** One POST; on failure errorCode, errorMessage and failureDetails tell why. */
    public boolean send() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is written and its stream closed before getResponseCode completes the
            // exchange.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postData.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status other than 200, even another 2xx, fails with code 1001 and the status in
            // the message, for example "http status 204".
            if (code != HttpURLConnection.HTTP_OK) {
                errorCode = 1001;
                errorMessage = "http status " + code;
                failureDetails = "http";
                return false;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
            }
            // The response is decoded as UTF-8 and must be one JSON object; anything else throws
            // and ends in the catch with code 1000.
            responseBody = new JSONObject(buffer.toString("UTF-8"));
            // genericParams may be absent, which leaves responseExtras null; optString gives an
            // empty string when auctionId is missing.
            responseExtras = responseBody.optJSONObject("genericParams");
            responseMetadata = responseBody.optString("auctionId");
            return true;
        } catch (Exception e) {
            // Network, I/O and JSON errors all map to 1000 with the exception's message, which can
            // be null.
            errorCode = 1000;
            errorMessage = e.getMessage();
            failureDetails = "other";
            return false;
        } finally {
            // The finally block releases the connection on success and on every failure path.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Success passes the body, start time, extras and auction id; failure passes the code,
     * message, attempt number counted from 1, details and start time.
     */
    public void handleResponse(boolean isSuccessful, AuctionListener auctionListener, long startTime) {
        if (isSuccessful) {
            auctionListener.onAuctionSuccess(responseBody, startTime, responseExtras, responseMetadata);
        } else {
            auctionListener.onAuctionFailed(errorCode, errorMessage, attempt + 1, failureDetails, startTime);
        }
    }
}
