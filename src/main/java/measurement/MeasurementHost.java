/*
 * A host that gives a logger with a warning level and one identity object. Both are made once per
 * host and never replaced, because the fields are final.
 */
package measurement;

import android.util.Log;

/** The measurement component's host, giving its logger. */
public class MeasurementHost {
    public final Logger logger = new Logger();
    private final Identity identity = new Identity();

    /** The identity of the app being measured. */
    public Identity identity() {
        return identity;
    }

    /**
     * Throws IllegalStateException for a null logger and otherwise does nothing.
     */
    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Logger {
        /**
         * Log.WARN priority, so these messages appear at warning level under the FA tag.
         */
        public final Level warning = new Level(Log.WARN);
    }

    public static final class Level {
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(Object subject, String message) {
            // The message comes first, then the subject: log(x, "Bad") prints "Bad: x".
            Log.println(priority, "FA", message + ": " + subject);
        }

        public void logTwo(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        public void logThree(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }

    public static final class Identity {
        /**
         * Volatile, so an id set on one thread is seen by other threads; it stays null until it is
         * set.
         */
        public volatile String appId;

        public String appId() {
            return appId;
        }
    }
}
