/*
 * Single shared UiState instance for the loading case, created at class load.
 */
package ads.config;

public final class Loading
extends UiState {
    public static final Loading INSTANCE;

    static {
        Loading loading;
        INSTANCE = loading = new Loading();
    }
}
