/*
 * Refreshes ad data on the default dispatcher. It reads the consent fields from the request
 * policy, builds a refresh request with the ad id and extra data, and sends it through the gateway
 * client. It then returns the result of passing the response to a listener from the same builder.
 */
package app.ads3

import cn.GatewayClient
import com.google.protobuf.k
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshAdDataUseCase(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getAdDataRefreshRequest: UniversalRequestBuilder2,
    private val getRequestPolicy: RequestPolicyProvider,
    private val gatewayClient: GatewayClient,
) {

    suspend operator fun invoke(
        adId: k,
        extraData: k,
    ): Any = withContext(defaultDispatcher) {
        // The consent values are read on each call rather than kept in this class, so each request
        // carries whatever the policy reports at that moment.
        val consentInfoAdapter = getRequestPolicy.consentInfo
        val isGdprApplicable = consentInfoAdapter.isGdprApplicable
        val gdprConsentData = consentInfoAdapter.gdprConsentData
        val usPrivacyString = consentInfoAdapter.usPrivacyString
        val canCollectPostalCode = consentInfoAdapter.canCollectPostalCode
        val canUseTransactionState = consentInfoAdapter.canUseTransactionState

        val request = getAdDataRefreshRequest.buildAdDataRefreshRequest(
            adId,
            isGdprApplicable,
            gdprConsentData,
            usPrivacyString,
            canCollectPostalCode,
            canUseTransactionState,
            extraData,
        )

        val response = gatewayClient.adDataRefresh(request)

        val adResponse = getAdDataRefreshRequest.buildAdDataRefreshListener()
        val result = adResponse.invoke(response)

        result
    }
}
