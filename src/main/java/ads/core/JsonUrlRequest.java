/*
 * Auction request that turns the finished HTTP outcome into one listener call, either success or
 * failure.
 */
package ads.core;

import adstates.AuctionRequest;
import java.net.URL;
import org.json.JSONObject;

public final class JsonUrlRequest extends AuctionRequest {

    public JsonUrlRequest(AuctionListener listener, URL url, JSONObject postData, boolean isUnitTest, RequestParams auctionProperties) {
        super(listener, url, postData, isUnitTest, auctionProperties);
    }

    @Override
    public final void handleResponse(boolean isSuccessful, AuctionListener auctionListener, long startTime)
    {
        try {
            if (isSuccessful) {
                auctionListener.onAuctionSuccess(responseBody, startTime, responseExtras, responseMetadata);
            } else {
                // The attempt count is reported as one more than stored; for example, an attempt
                // of 0 is reported as 1.
                auctionListener.onAuctionFailed(errorCode, errorMessage, attempt + 1, failureDetails, startTime);
            }
        } catch (Exception exception) {
            AdLogging.logger.logException(exception);
            auctionListener.onAuctionFailed(1009, exception.getMessage(), attempt + 1, failureDetails, startTime);
        }
    }
}
