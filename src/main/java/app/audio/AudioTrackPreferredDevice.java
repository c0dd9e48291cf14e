/*
 * Sets the wrapped audio device as the track's preferred device, or passes null when no wrapper is
 * given.
 */
package app.audio;

import android.media.AudioTrack;

import androidx.annotation.Nullable;

public abstract class AudioTrackPreferredDevice {

  public static void setPreferredDevice(AudioTrack audioTrack, @Nullable DefaultEventFormatter preferredDevice) {
    audioTrack.setPreferredDevice(
        preferredDevice == null ? null : preferredDevice.audioDeviceInfo);
  }
}
