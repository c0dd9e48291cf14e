package t1;

import c2.l_2;

/**
 * Player listener told of errors and of the first rendered frame.
 */
public interface f0_2 {

    void onPlayerError(l_2 error);

    void onRenderedFirstFrame();
}
