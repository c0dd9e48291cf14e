package ads.core;

import java.util.LinkedHashMap;

/**
 * Key-value store that keeps insertion order.
 */
public final class OrderedParams {

    /**
     * Raw map, so no type checks apply. Putting an existing key again keeps its original position.
     */
    public final LinkedHashMap entries = new LinkedHashMap();

}
