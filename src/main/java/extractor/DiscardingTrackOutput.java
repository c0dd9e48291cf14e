package extractor;

import exoformat.Format;
import exoutil.ParsableByteArray;
import sdk.CryptoData;

/** A track output that drops everything written to it. */
public final class DiscardingTrackOutput implements TrackOutput {
    @Override
    public void format(Format format) {
    }

    @Override
    public void sampleData(int length, ParsableByteArray data) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
