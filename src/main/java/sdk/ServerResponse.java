/*
 * Immutable pair whose constructor takes the encrypted response first and the key second, the
 * reverse of the argument order of AuctionCrypto.decrypt.
 */
package sdk;

/** An encrypted auction response and the key it is meant for. */
public final class ServerResponse {
    public final String encryptedResponse;
    public final String mediationKey;

    public ServerResponse(String encryptedResponse, String mediationKey) {
        this.encryptedResponse = encryptedResponse;
        this.mediationKey = mediationKey;
    }
}
