/*
 * Eagerly made singleton flag; the only method shown moves it from false to true.
 */
package ads.bridge;

/** Whether the SDK's debug mode was turned on by its config. */
public final class DebugSwitch {
    private static final DebugSwitch INSTANCE = new DebugSwitch();

    /**
     * Volatile, so a call to enable on one thread is seen at once by readers on other threads.
     */
    public volatile boolean enabled;

    private DebugSwitch() {
    }

    public static DebugSwitch getInstance() {
        return INSTANCE;
    }

    public void enable() {
        enabled = true;
    }
}
