/*
 * Two states with the server's codes: 0 for NotSupported and 1 for Supported.
 */
package ads.core;

/**
 * Whether a feature is supported, by the code the server reports for it.
 */
public enum SupportStatus {
    NotSupported(0),
    Supported(1);

    public final int code;

    SupportStatus(int code) {
        this.code = code;
    }
}
