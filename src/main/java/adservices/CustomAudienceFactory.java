/*
 * Static helpers over the Android custom-audience API that return fixed signal and identifier
 * values and new builders for ad data, audiences, join requests and trusted bidding data.
 */
package adservices;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

public abstract class CustomAudienceFactory {

    public static AdSelectionSignals emptySignals() {
        // "{}" is an empty JSON object, giving signals with no content.
        return AdSelectionSignals.fromString("{}");
    }

    public static AdTechIdentifier facebookTechId() {
        // Always built from the same fixed host string.
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static AdData.Builder markAsNotRealAd(AdData.Builder builder) {
        // Returns the same builder that `setMetadata` returns, so the call can be chained.
        return builder.setMetadata("{'isRealAd': false}");
    }

    /**
     * This method and the three below take no arguments and have empty bodies.
     */
    public static void emptyHook() {}

    public static void emptyStub() {}

    public static void emptyCallback() {}

    public static void emptyAction() {}
}
