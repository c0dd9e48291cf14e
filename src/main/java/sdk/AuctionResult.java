/*
 * Holds six final references set once in the constructor. ProviderConfig's own fields stay public
 * and mutable, so everyone holding the same result sees a change made through any of them.
 */
package sdk;

import org.json.JSONObject;

/** A decoded auction: its id, waterfall, settings and the requested network's configuration. */
public final class AuctionResult {
    public final String auctionId;
    public final Object waterfall;
    public final WaterfallEntry settings;
    public final JSONObject genericParams;
    public final ProviderConfig providerConfig;
    public final ServerData serverData;

    public AuctionResult(String auctionId, Object waterfall, WaterfallEntry settings, JSONObject genericParams,
            ProviderConfig providerConfig, ServerData serverData) {
        this.auctionId = auctionId;
        this.waterfall = waterfall;
        this.settings = settings;
        this.genericParams = genericParams;
        this.providerConfig = providerConfig;
        this.serverData = serverData;
    }
}
