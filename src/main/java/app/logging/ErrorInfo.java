/*
 * Immutable pairing of an error code and message; the message is never null, because a null
 * argument becomes an empty string.
 */
package app.logging;

public final class ErrorInfo {
    public final int errorCode;
    public final String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage == null ? "" : errorMessage;
    }

    /**
     * Renders as "errorCode:" followed by the code and ", errorMessage:" followed by the message,
     * e.g. errorCode:3, errorMessage:timeout.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("errorCode:").append(this.errorCode);
        sb.append(", errorMessage:").append(this.errorMessage);
        return sb.toString();
    }
}
