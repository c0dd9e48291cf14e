// Stand-in for Google Mobile Ads' obfuscated dr0: a database open-helper configuration (no-backup
// directory b, allow data loss c, context d, name e, callback f).
package com.google.android.gms.internal.ads;

public final class dr0 {
    public final boolean b;
    public final boolean c;
    public final Object d;
    public final Object e;
    public final Object f;

    public dr0(Object context, Object name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.d = context;
        this.e = name;
        this.f = callback;
        this.b = useNoBackupDirectory;
        this.c = allowDataLossOnRecovery;
    }
}
