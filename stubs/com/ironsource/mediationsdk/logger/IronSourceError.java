// Stand-in for ironSource's IronSourceError: an error code with its message.
package com.ironsource.mediationsdk.logger;

/**
 * This stub exposes code and message as public fields, while ironSource's IronSourceError gives
 * them through getErrorCode() and getErrorMessage().
 */
public class IronSourceError {
    public final int code;
    public final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
