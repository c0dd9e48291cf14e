/*
 * Groups the SDK's code and message with the mediated network's name, code and message; only the
 * network name stays writable after construction.
 */
package app.ads;

import android.text.TextUtils;

/**
 * Why an ad failed, with the mediated network's own code and message where there was one.
 */
public final class AdErrorInfo {
    public final int errorCode;
    public final String errorMessage;
    public String mediatedNetworkName;
    public final int mediatedNetworkErrorCode;
    public final String mediatedNetworkErrorMessage;

    public AdErrorInfo(int errorCode, String errorMessage, String mediatedNetworkName, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.mediatedNetworkName = mediatedNetworkName;
        this.mediatedNetworkErrorCode = mediatedNetworkErrorCode;
        this.mediatedNetworkErrorMessage = mediatedNetworkErrorMessage;
    }

    // No mediated network answered: neither its code nor its message was given.
    public final boolean isNotMediated() {
        // Mediated if either part is set: code 0 with message "timeout", or code 3 with a null
        // message, both count as mediated.
        return mediatedNetworkErrorCode == 0 && TextUtils.isEmpty(mediatedNetworkErrorMessage);
    }
}
