// Stand-in for Google Mobile Ads' obfuscated f81 (bundled Tink): the key statuses (enabled d, disabled e, destroyed f).
package com.google.android.gms.internal.ads;

public final class f81 {
    public static final f81 d = new f81("ENABLED");
    public static final f81 e = new f81("DISABLED");
    public static final f81 f = new f81("DESTROYED");

    private final String name;

    private f81(String name) {
        this.name = name;
    }

    /** The status for a proto status code (3, 4 or 5), or null. */
    public static f81 forCode(int code) {
        switch (code) {
            case 3:
                return d;
            case 4:
                return e;
            case 5:
                return f;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
