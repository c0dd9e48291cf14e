/*
 * Immutable snapshot of the SDK initialization settings: game id, test-mode flag, log level,
 * extras map and optional mediation info. equals and hashCode cover all five fields, so two
 * configurations built from the same inputs compare equal.
 */
package ads.config

import com.unity3d.ads.LogLevel
import com.unity3d.ads.MediationInfo

class InitializationConfigurationInternal(
    gameId: String,
    isTestModeEnabled: Boolean,
    logLevel: LogLevel,
    extras: Map<*, *>,
    mediationInfo: MediationInfo?
) {

    public final val gameId: String = gameId

    public final val isTestModeEnabled: Boolean = isTestModeEnabled

    public final val logLevel: LogLevel = logLevel

    public final val extras: Map<*, *> = extras

    public final val mediationInfo: MediationInfo? = mediationInfo

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is InitializationConfigurationInternal) return false

        val otherConfig = obj as InitializationConfigurationInternal
        if (!this.gameId.equals(otherConfig.gameId)) return false
        if (this.isTestModeEnabled != otherConfig.isTestModeEnabled) return false
        if (this.logLevel != otherConfig.logLevel) return false
        // Map.equals compares entries by content, so two distinct maps with the same keys and
        // values count as equal, whatever their iteration order.
        if (!this.extras.equals(otherConfig.extras)) return false
        if (this.mediationInfo != otherConfig.mediationInfo) return false

        return true
    }

    public override fun hashCode(): Int {
        val gameIdHash = this.gameId.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false,
        // which keeps this hash in line with a standard Boolean field hash.
        val testModeHash = if (this.isTestModeEnabled) 1231 else 1237
        var result = (gameIdHash * 31) + testModeHash
        result = (result * 31) + this.logLevel.hashCode()
        result = (result * 31) + this.extras.hashCode()
        // A missing mediationInfo hashes as 0.
        result = (result * 31) + (this.mediationInfo?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "InitializationConfigurationInternal(gameId=" + this.gameId +
                ", isTestModeEnabled=" + this.isTestModeEnabled +
                ", logLevel=" + this.logLevel +
                ", extras=" + this.extras +
                ", mediationInfo=" + this.mediationInfo + ")"
    }
}
