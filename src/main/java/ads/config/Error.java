/*
 * Single shared UiState instance for the error case, created at class load.
 */
package ads.config;

public final class Error
extends UiState {
    public static final Error INSTANCE;

    static {
        Error error;
        INSTANCE = error = new Error();
    }
}
