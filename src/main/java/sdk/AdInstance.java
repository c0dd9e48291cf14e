/*
 * Pairs the network instance id with the ad's own instance id; both are final.
 */
package sdk;

/** One loaded ad of a network instance. */
public class AdInstance {
    public final String networkInstanceId;
    public final String adInstanceId;

    public AdInstance(String networkInstanceId, String adInstanceId) {
        this.networkInstanceId = networkInstanceId;
        this.adInstanceId = adInstanceId;
    }
}
