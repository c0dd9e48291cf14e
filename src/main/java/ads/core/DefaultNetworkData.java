/*
 * Holds an instance's name, bidder and extras, all fixed at construction.
 */
package ads.core;

import java.util.Map;

/** A network instance taking part in an auction, with its bidding extras. */
public final class DefaultNetworkData {
    public final String name;
    public final Map<String, Object> extras;
    public final String bidder;

    public DefaultNetworkData(String name, Map<String, Object> extras, String bidder) {
        this.name = name;
        // extras is the caller's own map, so later changes to it show here.
        this.extras = extras;
        this.bidder = bidder;
    }
}
