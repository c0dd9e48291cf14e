/*
 * Pairs a ValueCipher built from context and tagId with a SecureStore built from context and
 * vaultName. Both are final Object fields, so users cast them before use.
 */
package vault;

import android.content.Context;

import ads.bridge.SecureStore;
import ads.bridge.ValueCipher;

/** A named store whose values are kept encrypted. */
public final class SecureVault {
    public final Object cipher;
    public final Object store;

    public SecureVault(Context context, String tagId, String vaultName) {
        this.cipher = new ValueCipher(context, tagId);
        this.store = new SecureStore(context, vaultName);
    }
}
