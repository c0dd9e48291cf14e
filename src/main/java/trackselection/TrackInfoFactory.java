/*
 * An implementer gets one renderer's index, a group and that renderer's support values, and
 * returns the list of candidates built from them.
 */
package trackselection;

import collect.ReadOnlyArrayList;
import source.TrackSet;

/**
 * Makes the candidate tracks of one group for one renderer.
 */
public interface TrackInfoFactory {
    ReadOnlyArrayList create(int rendererIndex, TrackSet trackSet, int[] formatSupport);
}
