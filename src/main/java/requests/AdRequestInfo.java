/*
 * Immutable pair of an ad id and a provider name, both held as plain Objects.
 */
package requests;

/** An ad request's ad id and provider. */
public class AdRequestInfo {
    public final Object adId;
    public final Object providerName;

    public AdRequestInfo(Object adId, Object providerName) {
        this.adId = adId;
        this.providerName = providerName;
    }
}
