/*
 * Read-only view of a shown ad: its provider name, ad id, placement format and session id.
 */
package ads.core;

public interface AdInfo2 {

    String getProviderName();

    String getAdId();

    AdFormat2 getPlacement();

    String getSessionId();

}
