// Stand-in for the consent SDK's obfuscated a0_2: one dependency of the consent form's components.
package com.google.android.gms.internal.consent_sdk;

public class a0_2 {
}
