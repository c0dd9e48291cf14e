/*
 * Reports which optional libraries are on the classpath. invoke walks the fixed pairs in
 * capabilityClassNames, asks the class-presence function whether each class name resolves, and
 * maps the pairs that pass back to their Capability. The result keeps list order and is empty when
 * no class resolves. The check comes from ClassResolvableChecker, so classes are loaded without
 * running their static initializers, and every call repeats all the lookups rather than caching
 * them.
 */
package app.capability

import ads.proto.Capability

class CapabilityDetector : CapabilitySource {
    private val classPresenceCheck: (String) -> Boolean = ClassResolvableChecker.instance

    override fun invoke(): List<Capability> {
        return capabilityClassNames
            .filter { (_, classFqn) -> classPresenceCheck(classFqn) }
            .map { (capability, _) -> capability }
    }

    companion object {
        val capabilityClassNames: List<Pair<Capability, String>> = listOf(
            Capability.CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            Capability.CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            Capability.CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            Capability.CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            Capability.CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            Capability.CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            Capability.CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            Capability.CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            Capability.CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            Capability.CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
