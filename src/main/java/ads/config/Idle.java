/*
 * Single shared UiState instance for the idle case, created at class load.
 */
package ads.config;

public final class Idle
extends UiState {
    public static final Idle INSTANCE;

    static {
        Idle idle;
        INSTANCE = idle = new Idle();
    }
}
