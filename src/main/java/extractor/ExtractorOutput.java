/*
 * track returns a TrackOutput for each id and type; the other two return nothing.
 */
package extractor;

/** Receives the tracks that an extractor finds. */
public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
