/*
 * Listeners override only the callbacks they need, since every method has an empty default body.
 * onMetadata takes ExoPlayer's Metadata type.
 */
package player;

import com.google.android.exoplayer2.metadata.Metadata;

import text.CueSet;

/**
 * Told about changes of a player; each method does nothing unless overridden.
 */
public interface PlayerListener {
    default void onMediaMetadataChanged(MediaInfo mediaMetadata) {
    }

    default void onCues(CueSet cues) {
    }

    default void onMetadata(Metadata metadata) {
    }

    default void onDeviceInfoChanged(PlaybackDeviceInfo deviceInfo) {
    }
}
