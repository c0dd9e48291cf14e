// Stand-in for Google Mobile Ads' obfuscated wb1 (bundled Tink): a key kept in its serialization because no parser handles it.
package com.google.android.gms.internal.ads;

public final class wb1 extends yb1 {
    public final sc1 serialization;

    public wb1(sc1 serialization) {
        this.serialization = serialization;
    }

    @Override
    public Integer r() {
        return serialization.idRequirement;
    }
}
