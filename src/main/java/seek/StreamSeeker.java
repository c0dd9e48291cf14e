/*
 * Declares the calls a seeker needs: build a seek map, read from the input, and start a seek at a
 * byte position.
 */
package seek;

import extractor.ExtractorInput;
import extractor.SeekMap;

/** Seeks within a stream that is read through an ExtractorInput. */
public interface StreamSeeker {
    SeekMap createSeekMap();

    long read(ExtractorInput input);

    void startSeek(long position);
}
