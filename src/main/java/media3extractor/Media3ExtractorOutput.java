/*
 * Returns the TrackOutput where samples go for a track id and type.
 */
package media3extractor;

import extractor.TrackOutput;

/** Receives the tracks that an extractor finds. */
public interface Media3ExtractorOutput {
    TrackOutput track(int id, int type);
}
