/*
 * Describes the playback device by an int type plus a minimum and maximum volume. Both volumes are
 * stored as given, in any order.
 */
package player;

/**
 * The device that plays: local or remote, and its volume range.
 */
public final class PlaybackDeviceInfo {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public PlaybackDeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
