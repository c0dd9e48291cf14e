/*
 * initSection supplies the timestamp adjuster, extractor output and track id generator;
 * consumeSection passes one section's bytes.
 */
package metadata;

import exoutil.ParsableByteArray;
import exoutil.TimestampAdjuster;
import media3extractor.Media3ExtractorOutput;
import tsreader.TrackIdGenerator;

/** Reads the payload of a program section. */
public interface Media3SectionPayloadReader {
    void initSection(TimestampAdjuster adjuster, Media3ExtractorOutput output, TrackIdGenerator idGenerator);

    void consumeSection(ParsableByteArray data);
}
