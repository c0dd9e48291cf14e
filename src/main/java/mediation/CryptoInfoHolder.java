/*
 * Wraps a sample's crypto info as an untyped final reference, set once in the constructor.
 */
package mediation;

/** Holds the framework MediaCodec.CryptoInfo of a sample. */
public final class CryptoInfoHolder {
    public final Object frameworkCryptoInfo;

    public CryptoInfoHolder(Object frameworkCryptoInfo) {
        this.frameworkCryptoInfo = frameworkCryptoInfo;
    }
}
