// Stand-in for Google Mobile Ads' obfuscated gg1 (bundled Tink): a keyset key proto: key data, status code, key id and prefix code.
package com.google.android.gms.internal.ads;

public final class gg1 {
    private ag1 keyData;
    private int status;
    private int keyId;
    private int prefix;

    public static ag1.Builder C() {
        return new ag1.Builder(new gg1());
    }

    public void D(ag1 keyData) {
        this.keyData = keyData;
    }

    public void H(int status) {
        this.status = status;
    }

    public void E(int keyId) {
        this.keyId = keyId;
    }

    public void I(int prefix) {
        this.prefix = prefix;
    }

    public ag1 A() {
        return keyData;
    }

    public boolean z() {
        return keyData != null;
    }

    public int B() {
        return keyId;
    }

    public int F() {
        return status;
    }

    public int G() {
        return prefix;
    }
}
