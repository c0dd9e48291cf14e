/*
 * Returns the TrackOutput for each track id and type.
 */
package output;

import extractor.TrackOutput;

/**
 * Where an extractor puts its tracks: one output per track id and type.
 */
public interface RecoveryBlock {
    TrackOutput track(int id, int type);
}
