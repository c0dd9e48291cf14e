/*
 * Holds a CachedResource weakly, registered with a queue, while copying out its key and cacheable
 * flag so they outlive the referent.
 */
package engine;

import com.bumptech.glide.load.Key;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to an active resource that keeps its key and, when cacheable, the resource. */
public class ResourceReference extends WeakReference<CachedResource> {
    public final Key key;
    public final boolean cacheable;
    public Object resource;

    public ResourceReference(Key key, CachedResource referent, ReferenceQueue<? super CachedResource> queue) {
        super(referent, queue);
        this.key = key;
        this.cacheable = referent.cacheable;
        // The resource is copied only when cacheable. After the referent is cleared, a cacheable
        // entry still reaches its resource and any other has null.
        this.resource = referent.cacheable ? referent.resource : null;
    }
}
