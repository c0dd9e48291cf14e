/*
 * Exposes LinkedHashMap's access-order constructor; with accessOrder true, a get moves its entry
 * to the end. No size limit is enforced.
 */
package mq;

import java.util.LinkedHashMap;

/** A linked hash map, in access order when asked, so the least recently used entry comes first. */
public class LruLinkedHashMap extends LinkedHashMap<Object, Object> {
    public LruLinkedHashMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
