/*
 * Interface that the factory's extractors implement: init gets an output, sniff and read take a
 * MediaInput, and seek takes a position and a time.
 */
package app.extractor;

import com.google.android.gms.internal.ads.n2_2;

import java.io.EOFException;
import java.io.IOException;

import output.RecoveryBlock;
import seeking.MediaInput;

public interface Sniffer {
    void init(RecoveryBlock networkUtils);

    int read(MediaInput input, n2_2 seekPosition) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(MediaInput input) throws EOFException;
}
