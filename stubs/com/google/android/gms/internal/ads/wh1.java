// Stand-in for Google Mobile Ads' obfuscated wh1 (bundled Tink): an ECDSA private key: its public key and private value.
package com.google.android.gms.internal.ads;

public final class wh1 {
    public final yh1 publicKey;
    public final rh0 privateValue;

    public wh1(yh1 publicKey, rh0 privateValue) {
        this.publicKey = publicKey;
        this.privateValue = privateValue;
    }
}
