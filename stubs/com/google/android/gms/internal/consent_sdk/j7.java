// Stand-in for the consent SDK's obfuscated j7: a provider of one value.
package com.google.android.gms.internal.consent_sdk;

public interface j7 {
    Object zzb();
}
