/*
 * Integer codes for the initialization state that InitCallbacks.state holds, starting at
 * NOT_INITIALIZED.
 */
package ads4;

/** States of the SDK's initialization. */
public final class AdapterConstants {
    public static final int NOT_INITIALIZED = 0;
    public static final int INITIALIZING = 1;
    public static final int INITIALIZED_SUCCESSFULLY = 2;
    public static final int INITIALIZED_FAILED = 3;

    private AdapterConstants() {
    }
}
