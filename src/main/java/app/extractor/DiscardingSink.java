package app.extractor;

import java.io.EOFException;
import java.io.IOException;

public final class DiscardingSink implements DisplayEvents {
    public final byte[] sampleBuffer = new byte[4096];

    @Override
    public final void appendPrefix(int length, common.ParsableBuffer buffer) {
        buffer.skipBytes(length);
    }

    @Override
    public final void appendSuffix(int length, common.ParsableBuffer buffer) {
        buffer.skipBytes(length);
    }

    @Override
    public final void outputFormat(media.TrackFormat format) {

    }

    @Override
    public final void outputSampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata metadata) {

    }

    @Override
    public final int readSourceData(datasource.DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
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
