// Stand-in for the consent SDK's obfuscated i7: a provider of one value.
package com.google.android.gms.internal.consent_sdk;

public interface i7 extends j7 {
}
