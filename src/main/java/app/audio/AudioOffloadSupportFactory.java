/*
 * Asks the platform whether the format and attributes can be played offloaded; on no it returns
 * the shared unsupported value, otherwise it builds a result marking the format supported with the
 * caller's hardware-encoding flag.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import offloadsupport.OffloadSupportBuilder;

public abstract class AudioOffloadSupportFactory {
  public static GifHolder getFormatSupport(
      AudioFormat audioFormat, AudioAttributes audioAttributes, boolean isOffloadedHardwareEncodingSupported) {
    if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
      return GifHolder.UNSUPPORTED;
    }
    OffloadSupportBuilder builder = new OffloadSupportBuilder();
    builder.isFormatSupported = true;
    builder.isOffloadedHardwareEncodingSupported = isOffloadedHardwareEncodingSupported;
    return builder.build();
  }
}
