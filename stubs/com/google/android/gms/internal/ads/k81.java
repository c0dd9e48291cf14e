// Stand-in for Google Mobile Ads' obfuscated k81 (bundled Tink): key parameters; a() tells whether keys need an id requirement.
package com.google.android.gms.internal.ads;

public abstract class k81 {
    public abstract boolean a();
}
