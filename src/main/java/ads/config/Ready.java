/*
 * Single shared UiState instance for the ready case, created at class load.
 */
package ads.config;

public final class Ready
extends UiState {
    public static final Ready INSTANCE;

    static {
        Ready ready;
        INSTANCE = ready = new Ready();
    }
}
