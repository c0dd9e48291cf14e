/*
 * getScope gives the scope for the player's work; content returns its AdLoadResult.
 */
package ads.config;

import ads.AdLoadResult;
import kotlinx.coroutines.CoroutineScope;

/** Plays a loaded ad: its coroutine scope and the view it renders into. */
public interface AdPlayer {
    CoroutineScope getScope();

    AdLoadResult content();
}
