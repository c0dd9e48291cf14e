/*
 * Player event carrying a volume, with value equality and a hash code derived from that double.
 */
package app.lifecycle2;

public final class VolumeChange extends PlayerEvent {
    public final double volume;

    public VolumeChange(double volume) {
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VolumeChange)) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        return Double.compare(this.volume, ((VolumeChange) other).volume) == 0;
    }

    @Override
    public final int hashCode() {
        // Folding the high 32 bits into the low 32 gives the same result as Double.hashCode.
        long bits = Double.doubleToLongBits(this.volume);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final String toString() {
        return "VolumeChange(volume=" + this.volume + ")";
    }
}
