// Stand-in for Google Mobile Ads' obfuscated ag1 (bundled Tink): a key data proto: type URL, value and key material type code; B() gives its builder.
package com.google.android.gms.internal.ads;

public final class ag1 {
    private String typeUrl = "";
    private il1 value = new il1(new byte[0]);
    private int materialType;

    public static Builder B() {
        return new Builder(new ag1());
    }

    public void D(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void E(il1 value) {
        this.value = value;
    }

    public void G(int materialType) {
        this.materialType = materialType;
    }

    public String z() {
        return typeUrl;
    }

    public il1 A() {
        return value;
    }

    public int F() {
        return materialType;
    }

    /** A message builder: b() readies it for a change, c is the message, e() builds it. */
    public static final class Builder {
        public final Object c;

        public Builder(Object message) {
            this.c = message;
        }

        public void b() {
        }

        public Object e() {
            return c;
        }
    }
}
