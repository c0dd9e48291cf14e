/*
 * Keeps overlays by id in a LinkedHashMap, so iteration follows insertion order.
 */
package hsdp;

import java.util.LinkedHashMap;
import java.util.Map;

/** The overlays the client shows, by id. */
public final class HsdpClient {
    public final Map<String, Overlay> overlays = new LinkedHashMap<>();
}
