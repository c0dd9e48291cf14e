/*
 * Bundles a resource with its cache key, its cacheable and recyclable flags and the ResourceEngine
 * to notify. All fields are final, so these are fixed at construction. ResourceReference reads
 * cacheable and resource from it.
 */
package engine;

import com.bumptech.glide.load.Key;

/** A loaded resource with its cache flags; the engine hears when it is released. */
public class CachedResource {
    public final Object resource;
    public final boolean cacheable;
    public final boolean recyclable;
    public final Key key;
    public final ResourceEngine engine;

    public CachedResource(Object resource, boolean cacheable, boolean recyclable, Key key, ResourceEngine engine) {
        this.resource = resource;
        this.cacheable = cacheable;
        this.recyclable = recyclable;
        this.key = key;
        this.engine = engine;
    }
}
