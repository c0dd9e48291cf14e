/*
 * track takes a slot id and a useMessageChannel flag and returns a TrackOutput.
 */
package extractor;

/** Gives the output of a track slot. */
public interface TrackProvider {
    TrackOutput track(int slotId, boolean useMessageChannel);
}
