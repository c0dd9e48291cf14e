/*
 * Builds a header-bidding token protobuf for one request and classifies it. perform takes a
 * snapshot of the counters and bumps the started count, and it triggers signal warming once. It
 * also starts the device-info and signal fetches concurrently, then fills the builder from the
 * configuration, host providers, reflected connectivity and test settings. After awaiting device
 * info and the session token within a timeout, it adds either a full session token with cached
 * signals, or init data or a limited token with fresh signals. Optional coherence fields follow,
 * and the fields the built token carries decide its INIT, LIMITED or FULL type.
 */
package app.ads3

import android.support.v4.media.session.b_2
import androidx.activity.e_2
import ads.config.HeaderBiddingTokenResult
import app.ads.config.TokenStatus
import ads.config.TokenType
import app.ads.extensions.uuidToByteString
import app.ads.mapping.toAdFormatProto
import ads.proto.Dimensions
import app.ads.proto.HeaderBiddingToken
import app.ads.proto.HeaderBiddingTokenCounters
import app.ads.proto.TestData
import app.ads.time.elapsedMillis
import app.util2.stringToByteString
import com.google.protobuf.ByteString
import com.unity3d.ads.TokenConfiguration
import com.unity3d.ads.UnityAds
import java.util.UUID
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Holds the dependencies, the optional per-request configuration and the request type; each
 * perform call builds one token from them.
 */
class TokenGenerationAction(
    private val host: InitializationDependencies,
    private val configuration: TokenConfiguration?,
    private val requestType: Int
) {

    /**
     * The caller's scope runs the two device-info tasks, and its job's completion cancels the
     * signal fetch.
     */
    suspend fun perform(scope: CoroutineScope): HeaderBiddingTokenResult {
        val startTime = TimeSource.Monotonic.markNow()
        // The timeout depends on the mediation info, or on null without configuration; with
        // startTime it bounds the session-token wait.
        val timeout = host.tokenTimeoutProvider.timeoutFor(configuration?.mediationInfo).value

        // The token reports the counters as they were before this request
        val counters = host.sessionRepository.tokenCounters.value
        // update applies the copy atomically, so concurrent calls each add one; a started count of
        // 4 is reported as 4 in this token and stored as 5.
        host.sessionRepository.tokenCounters.update { it.copy(started = it.started + 1) }

        // The non-init signals are warmed up only once
        val warmNonInitSignals = host.warmNonInitSignals
        // compareAndSet lets only the caller that flips false to true launch warming, in the
        // warm-up object's own scope, so perform never waits for it.
        if (warmNonInitSignals.started.compareAndSet(false, true)) {
            warmNonInitSignals.scope.launch { warmNonInitSignals.warm() }
        }

        val dynamicDeviceInfoDeferred = scope.async { host.getDynamicDeviceInfo() }
        val staticDeviceInfoDeferred = scope.async { host.getStaticDeviceInfo() }
        // Signals run in the background scope, not the caller's, so the completion hook below is
        // what stops them when the caller's job ends.
        val signalsDeferred = host.backgroundScope.async { host.deviceInfoRepository.fetchSignals() }
        scope.coroutineContext.job.invokeOnCompletion { signalsDeferred.cancel() }

        var status = TokenStatus.STORED

        val builder = HeaderBiddingToken.newBuilder()
        builder.setTokenId(uuidToByteString(UUID.randomUUID()))
        builder.setRequestType(requestType)
        builder.setTimestamps(host.timestampsProvider.get())
        // Without configuration, no ad format, extras, mediation, placement, ad unit or banner
        // fields are set.
        if (configuration != null) {
            builder.setAdFormat(toAdFormatProto(configuration.adFormat))
            builder.putAllExtras(configuration.extras)
            val mediationInfo = configuration.mediationInfo
            if (mediationInfo != null) {
                builder.setMediationInfo(host.mediationInfoConverter.convert(mediationInfo))
            }
            val placementId = configuration.placementId
            if (placementId != null) {
                builder.setPlacementId(placementId)
            }
            val mediationAdUnitId = configuration.mediationAdUnitId
            if (mediationAdUnitId != null) {
                builder.setMediationAdUnitId(mediationAdUnitId)
            }
            val bannerSize = configuration.bannerSize
            if (bannerSize != null) {
                val dimensions = Dimensions.newBuilder()
                    .setWidth(bannerSize.width)
                    .setHeight(bannerSize.height)
                    .build()
                builder.setBannerSize(dimensions)
            }
        }
        builder.setClientInfo(host.clientInfoProvider.get())
        val tcf = host.tcfRepository.tcfString()
        if (tcf != null) {
            builder.setTcf(stringToByteString(tcf))
        }

        // Connection state is read by reflection; any failure counts as not connected
        val reflection = host.connectivityChecker.reflection
        val connected = runCatching {
            // A missing class or method, a throwing invocation or a null result all end up as
            // false.
            reflection.targetClass.value?.getDeclaredMethod("isConnected")?.invoke(null) as Boolean?
        }.getOrNull() ?: false
        builder.setConnected(connected)

        val userIdentifier = UnityAds.getUserIdentifier()
        if (userIdentifier != null) {
            builder.setUserIdentifier(userIdentifier)
        }

        val testDataBuilder = TestData.newBuilder()
        val propertyHolder = host.testDataInfo.propertyHolder
        // A property that cannot be read leaves the test mode unset
        val exchangeTestMode: Int? = try {
            val properties = propertyHolder.properties
            // Reuses the stored lazy property, or creates one and inserts it with putIfAbsent; if
            // another thread inserted first, that instance is used, so all readers share one.
            val property = properties["ExchangeTestMode"]
                ?: lazy(propertyHolder.lazyMode, e_2(18, propertyHolder)).let { created ->
                    properties.putIfAbsent("ExchangeTestMode", created) ?: created
                }
            // A non-Int value throws here and is caught below, leaving the test mode unset.
            property.value as Int?
        } catch (e: Exception) {
            null
        }
        if (exchangeTestMode != null) {
            testDataBuilder.setExchangeTestMode(exchangeTestMode)
        }
        // Test data is attached only when the mode was set, so an empty TestData message is
        // dropped.
        val testData = testDataBuilder.build().takeIf { it.hasExchangeTestMode() }
        if (testData != null) {
            builder.setTestData(testData)
        }

        val countersProto = HeaderBiddingTokenCounters.newBuilder()
            .setStarted(counters.started)
            .setWins(counters.wins)
            .setLosses(counters.losses)
            .build()
        builder.setTokenCounters(countersProto)

        // Device info is awaited only now, so its fetch overlaps all the builder work above.
        builder.setDynamicDeviceInfo(dynamicDeviceInfoDeferred.await())
        builder.setStaticDeviceInfo(staticDeviceInfoDeferred.await())

        // The returned status replaces the STORED default and is returned with the token.
        val (sessionToken, sessionStatus) = host.waitForSessionToken(startTime, timeout)
        status = sessionStatus
        builder.setSessionCounters(host.sessionRepository.sessionCounters.value)
        builder.setPrivacy(host.deviceInfoRepository.privacy())

        // A nonempty session token makes a full token. Otherwise a missing or empty game id yields
        // initialization data, a present one yields a limited session token, and both wait for
        // fresh signals.
        if (!sessionToken.isEmpty()) {
            builder.setSessionToken(host.sessionRepository.sessionToken)
            // Cached signals are used instead of waiting for fresh ones
            signalsDeferred.cancel()
            val signalsCache = host.deviceInfoRepository.signalsCache
            // Falls back to the default signals when nothing has been cached yet.
            builder.setSignals(signalsCache.latest ?: signalsCache.defaultSignals.value)
        } else {
            val gameId = host.sessionRepository.gameId
            if (gameId == null || gameId.length <= 0) {
                builder.setInitializationData(host.getInitializationData())
            } else {
                builder.setLimitedSessionToken(host.getLimitedSessionToken())
            }
            builder.setSignals(signalsDeferred.await())
        }

        val featureFlags = host.sessionRepository.nativeConfiguration.featureFlags
        if (featureFlags.enableCoherenceToken) {
            // A null token leaves the field unset.
            val tokenBytes = host.coherenceLibraryManager.getToken(1)
            if (tokenBytes != null) {
                builder.setCoherenceToken(ByteString.copyFrom(tokenBytes))
            }
        }
        if (featureFlags.enableCoherenceWasm) {
            val coherence = host.coherenceLibraryManager
            // The library reference is read under the manager's lock, while execution runs outside
            // it.
            val library = synchronized(coherence.lock) { coherence.library }
            // No loaded library gives an empty result that is still set; a failed execution gives
            // null, which leaves the field unset.
            val wasmResult: ByteArray? = if (library == null) {
                ByteArray(0)
            } else {
                try {
                    val wasmStart = TimeSource.Monotonic.markNow()
                    val result = library.execute(ByteArray(0))
                    // Records the WASM execution time in milliseconds as a diagnostic event; only
                    // successful runs are timed.
                    b_2.o(
                        coherence.diagnosticEventRepository,
                        "native_coherence_execute_wasm_time",
                        elapsedMillis(wasmStart),
                        null, null, null, null, null, 252
                    )
                    result
                } catch (e: Throwable) {
                    coherence.logger.d("CoherenceLibrary WASM execution failed", e)
                    null
                }
            }
            if (wasmResult != null) {
                builder.setCoherenceWasmResult(ByteString.copyFrom(wasmResult))
            }
        }

        val token = builder.build()
        // Initialization data takes precedence over a limited token; for example, an empty session
        // token with game id "abc" gives LIMITED, and a nonempty session token gives FULL.
        val tokenType = when {
            token.hasInitializationData() -> TokenType.INIT
            token.hasLimitedSessionToken() -> TokenType.LIMITED
            else -> TokenType.FULL
        }
        return HeaderBiddingTokenResult(token, tokenType, status)
    }
}
