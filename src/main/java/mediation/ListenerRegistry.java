/*
 * A thread-safe map from instance id to listener.
 */
package mediation;

import java.util.concurrent.ConcurrentHashMap;

/** The listeners of ad instances, by instance id. */
public class ListenerRegistry {
    private final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();

    public void put(String instanceId, Object listener) {
        // A second put for the same id replaces the old listener; a null id or listener throws,
        // because ConcurrentHashMap allows neither.
        listeners.put(instanceId, listener);
    }

    public Object get(String instanceId) {
        return listeners.get(instanceId);
    }
}
