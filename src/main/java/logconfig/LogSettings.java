/*
 * A shared holder of one level. The level is volatile, so a level set on one thread is read by all
 * threads without locking.
 */
package logconfig;

/** The SDK's log level, INFO until an initialization sets another. */
public final class LogSettings {
    public static final LogSettings shared = new LogSettings();

    private volatile LogLevelValue level = LogLevelValue.INFO;

    public LogLevelValue getLevel() {
        return level;
    }

    public void setLevel(LogLevelValue level) {
        this.level = level;
    }
}
