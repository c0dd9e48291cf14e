// Stand-in for Google Mobile Ads' obfuscated sc1 (bundled Tink): a key in its proto serialization: type URL b, identifier c, value d, material e, prefix f.
package com.google.android.gms.internal.ads;

public final class sc1 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Integer idRequirement;

    private sc1(String typeUrl, il1 value, l81 materialType, m81 prefix, Integer idRequirement) {
        this.b = typeUrl;
        this.c = new ck1(typeUrl);
        this.d = value;
        this.e = materialType;
        this.f = prefix;
        this.idRequirement = idRequirement;
    }

    public static sc1 a(String typeUrl, il1 value, l81 materialType, m81 prefix, Integer idRequirement) {
        return new sc1(typeUrl, value, materialType, prefix, idRequirement);
    }
}
