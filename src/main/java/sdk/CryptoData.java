/*
 * Mutable holder: cryptoInfo is public and typed Object, so it can be replaced after construction.
 */
package sdk;

/** Encryption data of a sample; cryptoInfo is the framework MediaCodec.CryptoInfo. */
public class CryptoData {
    public Object cryptoInfo;

    public CryptoData(Object cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }
}
