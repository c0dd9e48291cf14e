/*
 * Holds an app's package, version and process details together with the device maker. Hand-written
 * equals, hashCode and toString give it value semantics, and all three cover the same six values.
 */
package app.session

import android.os.Build

import java.util.ArrayList

/**
 * Information about an Android application and the device it runs on.
 */
class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>,
) {
    /**
     * This is read from the platform on every access rather than stored, so two instances in one
     * process always agree on it. Equality therefore rests in practice on the other five values.
     */
    val deviceManufacturer: String get() = Build.MANUFACTURER


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false

        if (packageName != other.packageName) return false
        if (versionName != other.versionName) return false
        if (appBuildVersion != other.appBuildVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (currentProcessDetails != other.currentProcessDetails) return false
        // List equality is element by element and in order, so the same processes listed in
        // another order make the objects unequal.
        return appProcessDetails == other.appProcessDetails
    }

    override fun hashCode(): Int {
        // Hashes the same values that equals compares, multiplying by 31 at each step, so equal
        // objects always hash alike.
        var result = packageName.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + appBuildVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + currentProcessDetails.hashCode()
        result = 31 * result + appProcessDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidApplicationInfo(" +
            "packageName=$packageName, " +
            "versionName=$versionName, " +
            "appBuildVersion=$appBuildVersion, " +
            "deviceManufacturer=$deviceManufacturer, " +
            "currentProcessDetails=$currentProcessDetails, " +
            "appProcessDetails=$appProcessDetails" +
            ")"
    }
}
