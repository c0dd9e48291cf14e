/*
 * Builds a diagnostic event request around a session event and hands it to the injected request
 * getter. Config, static and dynamic device info and campaign state are queried on each call, so
 * the request reflects the state at call time.
 */
package app.ads3

import ads.internal.CampaignRepository
import ads.internal.DeviceInfoRepository
import ads.internal.SessionRepository
import ads.proto.DiagnosticEventRequest
import ads.proto.SessionEvent
import com.google.protobuf.ByteString

class UniversalRequestBuilder3(
    private val getUniversalRequestForPayLoad: GetUniversalRequest,
    private val sessionRepository: SessionRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val campaignRepository: CampaignRepository
) {
    suspend fun buildUniversalRequest(impressionOpportunityId: ByteString, payload: ByteString): Any? {
        val diagnosticEventPb = SessionEvent.newBuilder()

        diagnosticEventPb.setConfig(sessionRepository.configFlow.value)
        diagnosticEventPb.setStaticDeviceInfo(deviceInfoRepository.staticDeviceInfo())
        diagnosticEventPb.setDynamicDeviceInfo(deviceInfoRepository.dynamicDeviceInfo())
        diagnosticEventPb.setImpressionOpportunityId(impressionOpportunityId)
        diagnosticEventPb.setCampaignState(campaignRepository.campaignState())

        // An empty payload leaves the field unset rather than writing zero bytes.
        if (payload.isEmpty.not()) {
            diagnosticEventPb.setPayload(payload)
        }

        val diagnosticEventRequestPb = DiagnosticEventRequest.newBuilder().apply {
            setSessionEvent(diagnosticEventPb.build())
        }
        // The built request goes to getUniversalRequestForPayLoad, and its result is returned
        // unchanged as Any?.
        return getUniversalRequestForPayLoad(diagnosticEventRequestPb.build())
    }
}
