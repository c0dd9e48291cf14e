package metadata;

import media3extractor.Media3ExtractorOutput;
import media3util.Media3ByteArray;
import media3util.Media3TimestampAdjuster;
import tsreader.TrackIdGenerator;

/** Reads the payload of a program section. */
public interface Media3SectionPayloadReader {
    void initSection(Media3TimestampAdjuster adjuster, Media3ExtractorOutput output, TrackIdGenerator idGenerator);

    void consumeSection(Media3ByteArray data);
}
