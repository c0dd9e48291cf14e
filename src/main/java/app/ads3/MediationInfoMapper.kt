/*
 * Converts a public MediationInfo into a MediationInfoMessage. The name is parsed into a provider
 * enum, and the raw name is copied only when that enum is the custom provider. The version and
 * adapter version are copied as given.
 */
package app.ads3

import com.unity3d.ads.MediationInfo
import proto.MediationInfoMessage
import proto.MediationProvider

class MediationInfoMapper(val mediationProviderParser: MediationProviderParser) {
    operator fun invoke(mediationInfoData: MediationInfo): MediationInfoMessage {
        val mediationProvider = mediationProviderParser.parse(mediationInfoData.name)
        val builder = MediationInfoMessage.newBuilder()
        builder.setMediationProvider(mediationProvider)
        // Unlike the client-info path, this check does not test the name for blankness.
        if (mediationProvider == MediationProvider.MEDIATION_PROVIDER_CUSTOM) {
            builder.setCustomMediationName(mediationInfoData.name)
        }
        builder.setMediationVersion(mediationInfoData.version)
        builder.setAdapterVersion(mediationInfoData.adapterVersion)
        return builder.build()
    }
}
