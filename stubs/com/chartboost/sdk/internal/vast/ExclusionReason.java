// Stand-in for Chartboost's VAST ExclusionReason: why a media file was left out; f() lists the reasons.
package com.chartboost.sdk.internal.vast;

public enum ExclusionReason {
    UNSUPPORTED_MIME_TYPE,
    UNSUPPORTED_DIMENSIONS,
    UNSUPPORTED_BITRATE;

    public static ExclusionReason[] f() {
        return values();
    }
}
