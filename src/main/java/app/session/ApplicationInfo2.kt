/*
 * Pairs an app id with the Android app details and adds the device model, OS release, a fixed SDK
 * version string and a fixed log environment. All six values are compared, hashed and printed.
 */
package app.session

import android.os.Build

/**
 * Application and environment information.
 */
class ApplicationInfo2(
    val appId: String,
    val androidAppInfo: AndroidApplicationInfo,
) {

    /**
     * Like the other derived values here, this is computed on each read and not held per instance.
     */
    val deviceModel: String get() = Build.MODEL

    val sessionSdkVersion: String
        get() = SESSION_SDK_VERSION

    val osVersion: String get() = Build.VERSION.RELEASE

    /**
     * Always the production value, and nothing passed in can change it.
     */
    val logEnvironment: LogEnvironment get() = LogEnvironment.LOG_ENVIRONMENT_PROD

    companion object {

        private const val SESSION_SDK_VERSION = "3.0.8"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfo2) return false

        if (appId != other.appId) return false
        if (deviceModel != other.deviceModel) return false
        if (sessionSdkVersion != other.sessionSdkVersion) return false
        if (osVersion != other.osVersion) return false
        if (logEnvironment != other.logEnvironment) return false
        // Equality reaches down into AndroidApplicationInfo, so its list-order rule applies here
        // too.
        return androidAppInfo == other.androidAppInfo
    }

    override fun hashCode(): Int {
        // The constant and platform-derived values add the same amount to every instance's hash,
        // so only appId and androidAppInfo tell instances apart.
        var result = appId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + sessionSdkVersion.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + logEnvironment.hashCode()
        result = 31 * result + androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationInfo(" +
            "appId=$appId, " +
            "deviceModel=$deviceModel, " +
            "sessionSdkVersion=$sessionSdkVersion, " +
            "osVersion=$osVersion, " +
            "logEnvironment=$logEnvironment, " +
            "androidAppInfo=$androidAppInfo" +
            ")"
    }
}
