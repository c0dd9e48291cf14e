package app.ads3

import ads.internal.CampaignRepository
import ads.internal.ConfigRepository
import ads.internal.DeviceInfoRepository
import ads.internal.SessionRepository
import ads.proto.AdProto
import ads.proto.PayloadBuilder2
import ads.core.MessagePort
import com.google.protobuf.ByteString

/**
 * Builds the payload from session, device and campaign state and
 * resolves it through getUniversalRequestForPayLoad.
 */

class UniversalRequestBuilder2(
    private val getUniversalRequestForPayLoad: GetUniversalRequest,
    private val sessionRepository: SessionRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val campaignRepository: CampaignRepository
) {
    /**
     * Build the request.
     *
     * Parameters:
     * - appId: set on the payload.
     * - extras: set on the payload only when not empty.
     */

    suspend fun buildRequest(appId: ByteString,extras:ByteString): Any? {


        val adPro = AdProto.newBuilder()
        val adProtoMP = MessagePort(adPro)
        // Reads the config value from sessionRepository. This
        // reads the current value once, at build time.
        val metrics = sessionRepository.configFlow.value
        adPro.metrics = metrics
        // Static device info is set through the MessagePort wrapper, not on the builder directly.
        adProtoMP.setStaticDeviceInfo(deviceInfoRepository.staticDeviceInfo())
        adPro.deviceInfo = deviceInfoRepository.deviceInfo()
        adPro.appId =  appId
        adPro.campaignState = campaignRepository.campaignState()
        // Empty extras leave the field unset.
        if(!extras.isEmpty){
            adPro.extras=extras
        }
        // The built AdProto is then wrapped as the payload of PayloadBuilder2.
        val ko:AdProto = adPro.build()
        val p =PayloadBuilder2.newBuilder()
        p.payload=ko
        val d=p.build()
        return getUniversalRequestForPayLoad(d)
    }
}
