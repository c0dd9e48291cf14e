/*
 * TrackOutput that ignores formats and sample metadata and drops every sample byte, either by
 * skipping it in a parsable buffer or by reading it into a reusable scratch array.
 */
package app.extractor;

import java.io.EOFException;
import java.io.IOException;

import exoformat.Format;
import exoutil.ParsableByteArray;
import extractor.TrackOutput;
import sdk.CryptoData;
import upstream.DataReader;

public final class DiscardingSink implements TrackOutput {
    /**
     * Scratch space that is overwritten on each read, so at most 4096 bytes are taken per call.
     */
    public final byte[] sampleBuffer = new byte[4096];

    @Override
    public final void sampleData(int length, ParsableByteArray buffer) {
        buffer.skipBytes(length);
    }

    public final void appendSuffix(int length, ParsableByteArray buffer) {
        buffer.skipBytes(length);
    }

    @Override
    public final void format(Format format) {

    }

    @Override
    public final void format(androidx.media3.common.b_2 format) {
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData metadata) {

    }

    /**
     * Returns the number of bytes consumed, which can be fewer than length. At end of input it
     * returns -1 if allowed and otherwise throws EOFException.
     */
    public final int readSourceData(DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
        byte[] buffer = this.sampleBuffer;
        int read = dataReader.read(buffer, 0, Math.min(buffer.length, length));
        if (read != -1) {
            return read;
        }
        if (allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }
}
