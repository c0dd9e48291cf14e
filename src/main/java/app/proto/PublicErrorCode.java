/*
 * Enumerates the public error codes, each with a fixed number read through getNumber; the numbers
 * run from 0 to 6 in declaration order.
 */
package app.proto;

/** Error codes the SDK reports to the app. */
public enum PublicErrorCode {
    PUBLIC_ERROR_CODE_UNSPECIFIED(0),
    PUBLIC_ERROR_CODE_NOT_INITIALIZED(1),
    PUBLIC_ERROR_CODE_INIT_UNKNOWN(2),
    PUBLIC_ERROR_CODE_TIMEOUT(3),
    PUBLIC_ERROR_CODE_SHOW_EXPIRED(4),
    PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN(5),
    PUBLIC_ERROR_CODE_SHOW_INTERNAL(6);

    private final int number;

    PublicErrorCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
