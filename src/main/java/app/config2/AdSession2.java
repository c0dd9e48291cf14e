/*
 * Gathers the parts of the analytics session in one object: a Prefs view of one SharedPreferences
 * file, logcat channels under the tag FA, an in-memory store of events and user properties, a
 * table of flag overrides and an engagement clock. The nested pref classes read with a fixed
 * default and write with apply, so their writes are asynchronous. EventLogger and Config lock on
 * themselves for every method, and enabled is volatile; Prefs and AppState add no locking.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Analytics session state of the app: stored session preferences, logger, event logger, flags and
 * the engagement clock.
 */
public final class AdSession2 {

    /**
     * 30 minutes: 30 × 60 × 1000 = 1 800 000 ms. It is also the default for the stored session
     * timeout.
     */
    public static final long SESSION_TIMEOUT_MILLIS = 1_800_000L;

    public final Context context;

    public final Logger logger = new Logger();

    public final Prefs prefs;

    public final EventLogger eventLogger = new EventLogger();

    public final Config config = new Config();

    private final AppState appState = new AppState();

    /**
     * volatile, so a change made on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile boolean enabled = true;

    public AdSession2(Context context) {
        this.context = context;
        // SharedPreferences persist on disk, so the session state left by an earlier process is
        // read back here.
        this.prefs = new Prefs(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
    }

    /**
     * Throws IllegalStateException when a component was never created.
     */
    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppState appState() {
        return appState;
    }

    /**
     * Writes to logcat at a fixed priority under the tag FA; log and message make the same call.
     */
    public static final class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        /**
         * The value follows a colon, so value 42 with message "count" logs "count: 42".
         */
        public void logValue(long value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void message(String message) {
            Log.println(priority, "FA", message);
        }

        /**
         * The throwable is added as its toString, so no stack trace is logged.
         */
        public void messageWith(Throwable throwable, String message) {
            Log.println(priority, "FA", message + ": " + throwable);
        }
    }

    public static final class Logger {
        public final LogChannel debugLog = new LogChannel(Log.DEBUG);

        public final LogChannel warn = new LogChannel(Log.WARN);
    }

    /**
     * A typed view of one preference key; get returns the default until a value is stored.
     */
    public static final class BooleanPref {
        private final SharedPreferences preferences;
        private final String key;
        private final boolean defaultValue;

        BooleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return preferences.getBoolean(key, defaultValue);
        }

        public void set(boolean value) {
            // apply updates the in-memory copy at once, so a get right after set already sees the
            // new value.
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static final class LongPref {
        private final SharedPreferences preferences;
        private final String key;
        private final long defaultValue;

        LongPref(SharedPreferences preferences, String key, long defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long get() {
            return preferences.getLong(key, defaultValue);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static final class StringPref {
        private final SharedPreferences preferences;
        private final String key;

        StringPref(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        /**
         * Null until the key is first set.
         */
        public String get() {
            return preferences.getString(key, null);
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static final class Prefs {
        public final BooleanPref sessionPending;
        public final LongPref lastActiveTime;
        public final LongPref lastSessionId;
        public final LongPref sessionTimeout;
        public final StringPref sessionReferrer;

        Prefs(SharedPreferences preferences) {
            // With these defaults a fresh install is marked to start a new session, with last
            // pause 0 and session id 0.
            sessionPending = new BooleanPref(preferences, "start_new_session", true);
            lastActiveTime = new LongPref(preferences, "last_pause_time", 0L);
            lastSessionId = new LongPref(preferences, "session_id", 0L);
            // The stored timeout falls back to 30 minutes until a value is saved.
            sessionTimeout = new LongPref(preferences, "session_timeout", SESSION_TIMEOUT_MILLIS);
            sessionReferrer = new StringPref(preferences, "session_referrer");
        }

        /**
         * True when more than the session timeout has passed since the last activity.
         */
        public boolean isSessionTimedOut(long timeMillis) {
            // With last pause 1 000 and the default timeout, time 1 801 000 is exactly 30 minutes
            // later and gives false, while 1 801 001 gives true. On a fresh install last pause is
            // 0, so any time above 1 800 000 counts as timed out.
            return timeMillis - lastActiveTime.get() > sessionTimeout.get();
        }
    }

    /**
     * Keeps user properties and the events logged in this process.
     */
    public static final class EventLogger {
        public final Map<String, Object> userProperties = new HashMap<>();
        public final List<Bundle> events = new ArrayList<>();

        public synchronized void setUserProperty(String origin, Object value, long timeMillis, String name) {
            // A later value for the same name replaces the earlier one; origin and time are not
            // kept.
            userProperties.put(name, value);
        }

        public synchronized void logEvent(long timeMillis, long elapsedRealtime, Bundle params, String origin, String name) {
            // Because the params are copied, later changes to the caller's bundle do not alter the
            // logged event.
            Bundle event = new Bundle(params);
            // The keys _o, _n and _t are written after the copy, so a params entry with one of
            // these keys is overwritten.
            event.putString("_o", origin);
            event.putString("_n", name);
            event.putLong("_t", timeMillis);
            events.add(event);
        }
    }

    public static final class Config {
        private final Map<String, Boolean> overrides = new HashMap<>();

        /**
         * An override takes precedence over the flag's default in isFlagEnabled until it is
         * replaced.
         */
        public synchronized void setFlag(String name, boolean value) {
            overrides.put(name, value);
        }

        public synchronized boolean isFlagEnabled(String appId, FlagDefinitions.Flag flag) {
            Boolean value = overrides.get(flag.name);
            // Without an override, the flag's own defaultValue applies.
            return value != null ? value : flag.defaultValue;
        }
    }

    /**
     * Engagement clock of the foreground app; reset starts it again now.
     */
    public static final class AppState {
        /**
         * Set at construction from elapsedRealtime, which keeps counting through sleep and ignores
         * changes to the wall clock.
         */
        public long engagementStart = SystemClock.elapsedRealtime();

        public void reset() {
            engagementStart = SystemClock.elapsedRealtime();
        }
    }
}
