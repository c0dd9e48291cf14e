/*
 * Thread-safe map for the whole process, shared through a static field.
 */
package ads.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
