package output;

import media3util.Media3ByteArray;

/** Takes the format, sample data and sample metadata of one track. */
public interface TrackOutput {
    void format(androidx.media3.common.b_2 format);

    void sampleData(int length, Media3ByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
