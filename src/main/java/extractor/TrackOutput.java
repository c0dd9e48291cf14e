/*
 * sampleData gives a length and the buffer to read that many bytes from; sampleMetadata carries
 * time, flags, size, offset and crypto data.
 */
package extractor;

import exoformat.Format;
import exoutil.ParsableByteArray;
import sdk.CryptoData;

/** Takes the format (of either format class), sample data and sample metadata of one track. */
public interface TrackOutput {
    void format(Format format);

    void format(androidx.media3.common.b_2 format);

    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
