/*
 * Lists codecs by index from 0 to getCodecCount minus one and answers questions about a codec's
 * features by feature name.
 */
package mediacodec;

import android.media.MediaCodecInfo;

/** The device's media codecs and what they support. */
public interface CodecListProvider {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities);
}
