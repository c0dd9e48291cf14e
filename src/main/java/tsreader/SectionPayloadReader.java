/*
 * init hands over the shared timestamp adjuster, the output and the id generator; consume then
 * receives section data.
 */
package tsreader;

import exoutil.ParsableByteArray;
import exoutil.TimestampAdjuster;
import extractor.ExtractorOutput;

/** Reads the payload of a program section. */
public interface SectionPayloadReader {
    void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(ParsableByteArray data);
}
