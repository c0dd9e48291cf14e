/*
 * Declares boolean flags, each an immutable pair of a fixed name string and the value used when
 * nothing overrides it; only one flag is declared, and it defaults to on.
 */
package app.config2;

/**
 * Feature flags of the analytics session code with their defaults.
 */
public final class FlagDefinitions {

    /**
     * Whether session start events carry SystemClock.elapsedRealtime.
     */
    public static final Flag elapsedRealtimeFlag = new Flag("measurement.session.elapsed_realtime", true);

    /**
     * Private, so the class serves only as a holder of static flags and is never instantiated.
     */
    private FlagDefinitions() {
    }

    public static final class Flag {
        public final String name;

        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
