/*
 * Immutable pairing of a timestamp in microseconds with a format, offload attributes and a volume
 * change from startVolume to endVolume over a number of steps. The constructor stores every value
 * unchecked.
 */
package app.config;

final public class TimedAdConfig {

    public final AdFormat format;
    public final OffloadSupport offloadAttributes;
    public final long timestampMicros;
    public final double startVolume;
    public final double endVolume;
    public final int steps;

    public TimedAdConfig(
            long timestampMicros,
            AdFormat format,
            OffloadSupport offloadAttributes,
            double startVolume,
            double endVolume,
            int steps) {
        this.timestampMicros = timestampMicros;
        this.format = format;
        this.offloadAttributes = offloadAttributes;
        this.startVolume = startVolume;
        this.endVolume = endVolume;
        this.steps = steps;
    }
}
