// Stand-in for InMobi's InMobiAdRequestStatus: the outcome of an ad request, with a status code.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    /**
     * Only four codes are defined in this stub; InMobi's StatusCode enum has more, such as
     * REQUEST_TIMED_OUT and SERVER_ERROR, and the real class also offers getMessage().
     */
    public enum StatusCode {
        NO_ERROR,
        NETWORK_UNREACHABLE,
        NO_FILL,
        INTERNAL_ERROR
    }

    private final StatusCode statusCode;

    public InMobiAdRequestStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
