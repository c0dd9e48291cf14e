/*
 * Pairs a unit id with a PublicErrorCode to record why an initialization failed. Both fields are
 * final and are set once by the constructor.
 */
package failures;

import app.proto.PublicErrorCode;

/** Why an initialization failed: its message and, when known, the public error code. */
public final class InitFailureInfo {
    public final String unitId;
    public final PublicErrorCode errorCode;

    public InitFailureInfo(String unitId, PublicErrorCode errorCode) {
        this.unitId = unitId;
        this.errorCode = errorCode;
    }
}
