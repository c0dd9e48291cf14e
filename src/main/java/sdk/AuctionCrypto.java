/*
 * Static-only holder of decrypt, which takes the key first and the encrypted text second and
 * returns a String without reading either argument.
 */
package sdk;

/** Decrypts auction responses (ADM) with the mediation key. */
public final class AuctionCrypto {
    private AuctionCrypto() {
    }

    /**
     * The network's response cipher is not bundled, so nothing decrypts: the result is empty,
     * which callers treat as a decryption failure.
     */
    public static String decrypt(String mediationKey, String encrypted) {
        return "";
    }
}
