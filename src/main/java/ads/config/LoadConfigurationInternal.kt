/*
 * Immutable description of one ad load request: placement id, optional ad markup and mediation ad
 * unit, mediation info, extras, ad type and ad format. The constructor turns a null adType into
 * FULLSCREEN, and equals, hashCode and toString then cover all seven fields.
 */
package ads.config

import com.unity3d.ads.AdFormat
import com.unity3d.ads.MediationInfo

class LoadConfigurationInternal(
    placementId: String,
    adMarkup: String?,
    mediationAdUnitId: String?,
    mediationInfo: MediationInfo?,
    extras: Map<*, *>,
    adType: AdType? = AdType.FULLSCREEN,
    adFormat: AdFormat = AdFormat.UNSPECIFIED
) {

    public final val placementId: String = placementId

    public final val adMarkup: String? = adMarkup

    public final val mediationAdUnitId: String? = mediationAdUnitId

    public final val mediationInfo: MediationInfo? = mediationInfo

    public final val extras: Map<*, *> = extras

    /**
     * Passing null and omitting the argument both yield FULLSCREEN, so such configurations compare
     * equal and this property is never null.
     */
    public final val adType: AdType = adType ?: AdType.FULLSCREEN

    public final val adFormat: AdFormat = adFormat

    public override fun equals(obj: Any?): Boolean {
        if (this === obj) return true

        if (obj !is LoadConfigurationInternal) return false

        val otherConfig = obj

        if (!this.placementId.equals(otherConfig.placementId)) return false

        // Kotlin's nullable String equals is null-safe: two null markups match, and null against
        // any string does not.
        if (!this.adMarkup.equals(otherConfig.adMarkup)) return false

        if (!this.mediationAdUnitId.equals(otherConfig.mediationAdUnitId)) return false

        if (this.mediationInfo != otherConfig.mediationInfo) return false

        // Extras are compared by map content, not identity.
        if (!this.extras.equals(otherConfig.extras)) return false

        if (this.adType != otherConfig.adType) return false

        if (this.adFormat != otherConfig.adFormat) return false

        return true
    }

    public override fun hashCode(): Int {
        val h1 = this.placementId.hashCode()
        val h2 = (this.adMarkup?.hashCode() ?: 0)
        // Each step multiplies the running hash by 31 and adds the next field's hash, with null
        // fields adding 0; for example, a placementId hash of 10 and a null adMarkup give h3 =
        // 310.
        val h3 = (h1 * 31) + h2
        val h4 = (h3 * 31) + (this.mediationAdUnitId?.hashCode() ?: 0)
        val h5 = (h4 * 31) + (this.mediationInfo?.hashCode() ?: 0)
        val h6 = (h5 * 31) + this.extras.hashCode()
        val h7 = (h6 * 31) + this.adType.hashCode()
        val h8 = (h7 * 31) + this.adFormat.hashCode()
        return h8
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("LoadConfigurationInternal(placementId=")
        sb.append(this.placementId)
        sb.append(", adMarkup=")
        sb.append(this.adMarkup)
        sb.append(", mediationAdUnitId=")
        sb.append(this.mediationAdUnitId)
        sb.append(", mediationInfo=")
        sb.append(this.mediationInfo)
        sb.append(", extras=")
        sb.append(this.extras)
        sb.append(", adType=")
        sb.append(this.adType)
        sb.append(", adFormat=")
        sb.append(this.adFormat)
        sb.append(")")
        return sb.toString()
    }
}
