/*
 * Stores the crypto mode, key bytes and encrypted and clear block counts in a to d. b keeps the
 * caller's array itself.
 */
package qa;

/** How a sample is encrypted (TrackOutput.CryptoData). */
public final class t_2 {
    public final int a;
    public final byte[] b;
    public final int c;
    public final int d;

    public t_2(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.a = cryptoMode;
        this.b = encryptionKey;
        this.c = encryptedBlocks;
        this.d = clearBlocks;
    }
}
