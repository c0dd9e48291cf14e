// Stand-in for an ad network adapter's ad instance: the ad unit it loads.
package ads.core;

public class AdInstance {
    public final String adUnitId;

    public AdInstance(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
