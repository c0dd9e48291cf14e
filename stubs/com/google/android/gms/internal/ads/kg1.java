// Stand-in for Google Mobile Ads' obfuscated kg1 (bundled Tink): a key info proto: type URL, status, prefix and id, without key material.
package com.google.android.gms.internal.ads;

public final class kg1 {
    private String typeUrl = "";
    private int status;
    private int prefix;
    private int keyId;

    public static ag1.Builder z() {
        return new ag1.Builder(new kg1());
    }

    public void A(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void C(int status) {
        this.status = status;
    }

    public void D(int prefix) {
        this.prefix = prefix;
    }

    public void B(int keyId) {
        this.keyId = keyId;
    }

    @Override
    public String toString() {
        return "key_info {\n  type_url: \"" + typeUrl + "\"\n  status: " + status + "\n  key_id: " + keyId
                + "\n  output_prefix_type: " + prefix + "\n}\n";
    }
}
