/*
 * Immutable bundle of the inputs to one auction request, all set once by the constructor: the ad
 * unit, nested bidder data maps, instance names and instance data, banner dimensions and several
 * flags.
 */
package adstates;

import java.util.List;
import java.util.Map;

import ads.core.DefaultNetworkData;

/** What one auction request is built from. */
public final class AuctionRequestParams {
    public final AdUnit adUnit;
    public final boolean dner;
    /**
     * The fields are final, but the maps and lists are stored as given, not copied, so later
     * changes by the caller show through.
     */
    public final Map<String, Map<String, Object>> bidderData;
    public final List<String> instanceNames;
    public final List<DefaultNetworkData> instances;
    public final BannerDimensions bannerDimensions;
    public final boolean eof;
    public final boolean doFlag;
    public final Object sdValue;

    public AuctionRequestParams(AdUnit adUnit, boolean dner, Map<String, Map<String, Object>> bidderData,
            List<String> instanceNames, List<DefaultNetworkData> instances, BannerDimensions bannerDimensions,
            boolean eof, boolean doFlag, Object sdValue) {
        this.adUnit = adUnit;
        this.dner = dner;
        this.bidderData = bidderData;
        this.instanceNames = instanceNames;
        this.instances = instances;
        this.bannerDimensions = bannerDimensions;
        this.eof = eof;
        this.doFlag = doFlag;
        this.sdValue = sdValue;
    }
}
