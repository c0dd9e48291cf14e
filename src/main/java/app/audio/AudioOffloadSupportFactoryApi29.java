/*
 * Builds offload support info from the platform's graded offload answer rather than a yes/no
 * check. A not-supported answer returns the shared unsupported value; any other answer marks the
 * format supported and copies the caller's hardware-encoding flag.
 */
package app.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

import common.InflaterUtil;

import offloadsupport.OffloadSupportBuilder;

public abstract class AudioOffloadSupportFactoryApi29 {

  public static GifHolder getFormatSupport(
      AudioFormat audioFormat, AudioAttributes audioAttributes, boolean isOffloadedHardwareEncodingSupported) {
    int playbackOffloadSupport =
        AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes);
    if (playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_NOT_SUPPORTED) {
      return GifHolder.UNSUPPORTED;
    }
    OffloadSupportBuilder builder = new OffloadSupportBuilder();
    // Gapless is reported only when the SDK level is above 32 and the platform answered
    // gapless-supported, so a gapless answer on SDK 32 still yields false.
    boolean isGaplessSupported =
        InflaterUtil.sdkInt > 32
            && playbackOffloadSupport == AudioManager.PLAYBACK_OFFLOAD_GAPLESS_SUPPORTED;
    builder.isFormatSupported = true;
    builder.isGaplessSupported = isGaplessSupported;
    builder.isOffloadedHardwareEncodingSupported = isOffloadedHardwareEncodingSupported;
    return builder.build();
  }
}
