/*
 * Declares flags whose value is their default unless a caller passes an override;
 * maxRetryDelaySeconds defaults to 16.
 */
package app.config2;

/** Measurement flags read by the trigger registration retry. */
public final class MeasurementFlags {
    public static final Flag maxRetryDelaySeconds = new Flag(16);

    private MeasurementFlags() {
    }

    /** A flag that answers its default. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * Any non-null override wins: get(30) gives 30 and get(null) gives the default, which is
         * 16 for maxRetryDelaySeconds.
         */
        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
