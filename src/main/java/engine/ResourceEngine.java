/*
 * onReleased receives both the key and the CachedResource that was released.
 */
package engine;

import com.bumptech.glide.load.Key;

/** Hears that an active resource was released. */
public interface ResourceEngine {
    void onReleased(Key key, CachedResource resource);
}
