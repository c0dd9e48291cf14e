/*
 * Each format overload replaces its own field, sampleData appends raw bytes to data, and
 * sampleMetadata appends only the time to sampleTimesUs.
 */
package extractor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import exoformat.Format;
import exoutil.ParsableByteArray;
import sdk.CryptoData;

/** A track output that keeps the last format of each class, the sample bytes and each sample's time. */
public final class SampleTrackOutput implements TrackOutput {
    public Format format;
    public androidx.media3.common.b_2 media3Format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final ArrayList<Long> sampleTimesUs = new ArrayList<>();

    @Override
    public void format(Format format) {
        this.format = format;
    }

    @Override
    public void format(androidx.media3.common.b_2 format) {
        this.media3Format = format;
    }

    @Override
    public void sampleData(int length, ParsableByteArray data) {
        // A fresh array per call lets readBytes advance the source position by exactly length
        // before the bytes are appended.
        byte[] bytes = new byte[length];
        data.readBytes(bytes, 0, length);
        this.data.write(bytes, 0, length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        // flags, size, offset and crypto data are dropped. One time is kept per call, so
        // sampleTimesUs.size() counts samples while data holds their bytes run together.
        sampleTimesUs.add(timeUs);
    }
}
