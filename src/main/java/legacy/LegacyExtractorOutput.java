/*
 * Receives tracks by id and type, a signal that track creation has ended, and a seek map.
 */
package legacy;

import extractor.TrackOutput;

/** Receives the tracks and seek map of the legacy extractor API. */
public interface LegacyExtractorOutput {
    TrackOutput trackLegacy(int id, int type);

    void endTracks();

    void seekMap(LegacySeekMap seekMap);
}
