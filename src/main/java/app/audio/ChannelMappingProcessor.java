/*
 * Remaps interleaved 16-bit samples so each output channel copies a chosen input channel, possibly
 * dropping or duplicating channels. The map is validated at configure and takes effect at flush.
 */
package app.audio;

import androidx.annotation.Nullable;

import audioprocessing.AudioFormatSpec;
import audioprocessing.AudioProcessorBase;
import audioprocessing.UnhandledFormatException;

import java.nio.ByteBuffer;
import java.util.Objects;

/** An {@link AudioProcessorBase} that applies a mapping from input channels onto specified output channels. */
public final class ChannelMappingProcessor extends AudioProcessorBase {

  /**
   * Entry i names the input channel copied to output channel i; null makes configure return
   * NOT_SET.
   */
  @Nullable public int[] channelMap;

  /**
   * Snapshot used by queueInput, taken at flush so a map set later waits for the next flush.
   */
  @Nullable public int[] activeChannelMap;

  @Override
  public AudioFormatSpec onConfigure(AudioFormatSpec inputAudioFormat) throws UnhandledFormatException {
    @Nullable int[] channelMap = this.channelMap;
    if (channelMap == null) {
      return AudioFormatSpec.NOT_SET;
    }
    int inputChannelCount = inputAudioFormat.channelCount;
    int outputChannelCount = channelMap.length;

    // Only encoding 2 is accepted; queueInput reads and writes shorts, so any other encoding
    // throws.
    if (inputAudioFormat.encoding != 2) {
      throw new UnhandledFormatException(inputAudioFormat);
    }

    // Active when the count changes or any entry differs from its index; [1, 0] on stereo is
    // active, [0, 1] is not and returns NOT_SET.
    boolean active = inputChannelCount != outputChannelCount;
    for (int i = 0; i < outputChannelCount; i++) {
      int channelIndex = channelMap[i];
      if (channelIndex >= inputChannelCount) {
        throw new UnhandledFormatException(inputAudioFormat);
      }
      active |= (channelIndex != i);
    }
    return active
        ? new AudioFormatSpec(inputAudioFormat.sampleRate, outputChannelCount, 2)
        : AudioFormatSpec.NOT_SET;
  }

  @Override
  public void onFlush() {
    activeChannelMap = channelMap;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // Throws if no flush has happened since configure or reset.
    int[] channelMap = Objects.requireNonNull(activeChannelMap);
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // Stereo input at 4 bytes per frame with 400 bytes gives 100 frames; a one-entry map with
    // 2-byte output frames needs 200 bytes.
    int frameCount = (limit - position) / inputFormat.bytesPerFrame;
    int outputSize = frameCount * outputFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);
    while (position < limit) {
      for (int channelIndex : channelMap) {
        // Each sample is 2 bytes, so channel c of a frame starts 2 * c bytes after the frame's
        // start.
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += inputFormat.bytesPerFrame;
    }
    inputBuffer.position(limit);
    buffer.flip();
  }

  @Override
  public void onReset() {
    channelMap = null;
    activeChannelMap = null;
  }
}
