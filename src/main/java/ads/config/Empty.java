/*
 * Single shared UiState instance for the empty case, created at class load.
 */
package ads.config;

public final class Empty
extends UiState {
    public static final Empty INSTANCE;

    static {
        Empty empty;
        INSTANCE = empty = new Empty();
    }
}
