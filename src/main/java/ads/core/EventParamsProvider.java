/*
 * Contract for building the parameter map that goes with a given event type.
 */
package ads.core;

import java.util.Map;

public interface EventParamsProvider {
    public abstract Map buildEventParams(AdEventType eventType);
}
