/*
 * Bundles what an event sender needs to build a universal request, read ad revenue, call the
 * gateway under a request policy and log, plus a shared scope and a started flag.
 */
package app.events2

import cn.GatewayClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import ads.internal.AdRevenueRepository
import app.ads3.GetUniversalRequest
import app.ads3.RequestPolicyProvider
import app.unityads.Logger

class EventSenderDependencies(
    val getUniversalRequestForPayLoad: GetUniversalRequest,
    val scope: CoroutineScope,
    val adRevenueRepository: AdRevenueRepository,
    val gatewayClient: GatewayClient,
    val getRequestPolicy: RequestPolicyProvider,
    val logger: Logger
) {
    val started: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
