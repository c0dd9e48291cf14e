/*
 * Both outcomes carry startTime; a failure adds an error code, message, attempt count and details.
 */
package ads.core;

import org.json.JSONObject;

/** Told how an auction request ended. */
public interface AuctionListener {
    void onAuctionSuccess(JSONObject responseBody, long startTime, JSONObject responseExtras, String responseMetadata);

    void onAuctionFailed(int errorCode, String errorMessage, int attempts, String failureDetails, long startTime);
}
