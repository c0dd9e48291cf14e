/*
 * Immutable value built once per track. trackIndex picks the track inside trackSet, rendererIndex
 * names the renderer, and formatSupport stores that renderer's support value for this track as
 * given.
 */
package trackselection;

import items.ListEntry;
import source.TrackSet;

/**
 * One track of a group that selection may pick, with the renderer's support for its format.
 */
public final class CandidateTrack implements ListEntry {
    public final int rendererIndex;
    public final TrackSet trackSet;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;

    public CandidateTrack(int rendererIndex, TrackSet trackSet, int trackIndex, SelectionParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackSet = trackSet;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
