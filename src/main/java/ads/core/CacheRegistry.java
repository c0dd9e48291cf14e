/*
 * Holds one process-wide concurrent map in a static field; the class is abstract, so it is never
 * instantiated.
 */
package ads.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
