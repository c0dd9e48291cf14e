/*
 * Builds a diagnostic request around device data. It reads static and dynamic device info into one
 * DeviceInfoRequest, nests that in a DiagnosticEventRequest, and hands it to the injected
 * GetUniversalRequest. Whatever that call produces is returned unchanged.
 */
package app.ads3

import ads.internal.DeviceInfoRepository
import ads.proto.DeviceInfoRequest
import ads.proto.DiagnosticEventRequest

class UniversalRequestBuilder(
    val getUniversalRequestForPayLoad: GetUniversalRequest,
    val deviceInfoRepository: DeviceInfoRepository
) {
    suspend fun buildUniversalRequest(): Any? {
        val staticDeviceInfoProto = DeviceInfoRequest.newBuilder().apply {
            setStaticDeviceInfo(deviceInfoRepository.staticDeviceInfo())
            setDeviceInfo(deviceInfoRepository.deviceInfo())
        }.build() as DeviceInfoRequest

        val diagnosticEventRequest = DiagnosticEventRequest.newBuilder().apply {
            setDeviceInfoRequest(staticDeviceInfoProto)
        }.build() as DiagnosticEventRequest

        return getUniversalRequestForPayLoad.invoke(diagnosticEventRequest)
    }
}
