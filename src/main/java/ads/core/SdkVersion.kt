/*
 * Supplies a fixed provider SDK version into a data bundle. Instances carry no state, so all of
 * them are equal and share one constant hash.
 */
package ads.core

import java.util.LinkedHashMap

class SdkVersion : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        // Overwrites any existing providerSDKVersion entry.
        bundle["providerSDKVersion"] = "9.8.0"
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SdkVersion
    }

    // Hash code of the version string "9.8.0".
    override fun hashCode(): Int {
        return 54066373
    }

    override fun toString(): String {
        return "SdkVersion(version=9.8.0)"
    }
}
