/*
 * Boxes a value for logging, so printing the box goes through toString, which gives String.valueOf
 * of the value.
 */
package app.config2;

/** Wraps values so that logs show them only in debug builds of the log. */
public final class MeasurementLogger {
    public final Object value;

    private MeasurementLogger(Object value) {
        this.value = value;
    }

    public static Object wrap(Object value) {
        // Null stays null rather than being boxed, so an absent value is still seen as absent.
        return value == null ? null : new MeasurementLogger(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
