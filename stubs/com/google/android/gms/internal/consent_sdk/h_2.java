// Stand-in for the consent SDK's obfuscated h_2: one dependency of the consent form's components.
package com.google.android.gms.internal.consent_sdk;

public class h_2 {
}
