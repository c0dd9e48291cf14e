package extractor;

import exoformat.Format;
import exoutil.ParsableByteArray;
import sdk.CryptoData;

/** A track output that skips everything it is given. */
public final class NoOpTrackOutput implements TrackOutput {
    public static final NoOpTrackOutput INSTANCE = new NoOpTrackOutput();

    private NoOpTrackOutput() {
    }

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
