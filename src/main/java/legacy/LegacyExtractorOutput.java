package legacy;

/** Receives the tracks and seek map of the legacy extractor API. */
public interface LegacyExtractorOutput {
    LegacyTrackOutput trackLegacy(int id, int type);

    void endTracks();

    void seekMap(LegacySeekMap seekMap);
}
