/*
 * Three callbacks: a float value per index, a playback state and a status.
 */
package p;

/**
 * Receives the player's audio focus gain, playback state and status changes.
 */
public interface ActivityOwner {

    void onGainChanged(int index, float value);

    void onPlaybackStateChanged(int state);

    void onStatusChanged(int status);
}
