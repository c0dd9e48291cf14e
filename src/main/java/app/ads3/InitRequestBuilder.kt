/*
 * Assembles the initialization request message from device, session, consent and configuration
 * data. buildInitRequest fills a new request builder with identifiers, static hardware details,
 * session tokens, extras, module parameters, an init blob and optional referrer, app id and
 * capability data, then calls fillClientInfo last. updateInitRequest copies an already built
 * request and reruns only fillClientInfo, so everything else stays as first built. fillClientInfo
 * writes through the holder's builder and, for each optional field, either sets it or clears it,
 * so a value from an earlier request does not outlive its source.
 */
package app.ads3

import android.os.Build
import android.os.SystemClock
import ads.internal.DeviceInfoRepository
import ads.internal.LegacyUserConsentRepository
import ads.internal.SessionRepository
import ads.internal.TcfRepository
import ads.proto.BuilderHolder
import ads.proto.DeviceInfo2
import ads.proto.DeviceInfoBuilder
import ads.proto.InitRequest
import ads.proto.InitializationRequestBuilder
import ads.proto.PlatformSpecific
import app.binding.MediationInitBlobMetadataReader
import app.binding.MediationTraitsMetadataReader
import app.capability.GatherQuickCapabilities
import app.lambdas.SharedLambdas
import app.lifecycle2.GoogleAppIdDataSource
import app.lifecycle2.InstallReferrerDataSource
import app.lifecycle2.ModuleInitParamsDataSource
import app.metadata.JsonFieldFilter
import app.prefs.SharedPreferencesReader
import app.protoutil.ByteStringUtil
import ads4.AppContext
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

class InitRequestBuilder(
    val getClientInfo: GetClientInfo,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val legacyUserConsentRepository: LegacyUserConsentRepository,
    val mediationInitBlobMetadataReader: MediationInitBlobMetadataReader,
    val installReferrerDataSource: InstallReferrerDataSource,
    val googleAppIdDataSource: GoogleAppIdDataSource,
    val moduleInitParamsDataSource: ModuleInitParamsDataSource,
    val mediationTraitsMetadataReader: MediationTraitsMetadataReader,
    val gatherQuickCapabilities: GatherQuickCapabilities,
    val tcfRepository: TcfRepository,
) {
    /**
     * The flag is read through lazy, so its initializer runs at most once for this instance and
     * every request built here reports the same first-init value; install referrer data depends on
     * it.
     */
    val firstInitFlag = lazy(SharedLambdas(21))

    // Refreshes the values that may change between init requests
    suspend fun BuilderHolder.fillClientInfo() {
        // Client info is replaced as a whole on every call.
        val clientInfo = getClientInfo.invoke()
        builder.setClientInfo(clientInfo)

        // Starts from the device info already in the builder rather than a new message, so the
        // static fields from buildInitRequest (or from the copied request) are kept and only the
        // dynamic ones below are overwritten.
        val collectedDeviceInfo = builder.getDeviceInfo().toBuilder_2() as DeviceInfoBuilder
        val deviceInfo = deviceInfoRepository.dynamicDeviceInfo
        val mobileInfo = deviceInfoRepository.dynamicDeviceInfo

        // An empty string is sent when there is no telephony manager or no operator.
        collectedDeviceInfo.setNetworkOperator(deviceInfo.getTelephonyManager()?.networkOperator.orEmpty())

        val configuration = AppContext.context?.resources?.configuration
        // -1 stands for no context or configuration being available.
        collectedDeviceInfo.setUiMode(configuration?.uiMode ?: -1)
        collectedDeviceInfo.setBatteryLevel(mobileInfo.getBatteryLevel())
        collectedDeviceInfo.setBatteryStatus(mobileInfo.getBatteryStatus())
        // Boot time in seconds since the epoch
        collectedDeviceInfo.setBootTime((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000)
        collectedDeviceInfo.setLanguage(Locale.getDefault().toString())
        // locale list, falling back to all available locales
        val locales = ArrayList<String>()
        // Configuration.getLocales exists only from API 24, so older devices and a missing context
        // both fall back to the full runtime list, which can be long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val deviceLocales = AppContext.context
                ?.resources
                ?.configuration
                ?.locales

            if (deviceLocales != null) {
                for (i in 0 until deviceLocales.size()) {
                    locales.add(deviceLocales.get(i).toString())
                }
            } else {
                for (locale in Locale.getAvailableLocales()) {
                    locales.add(locale.toString())
                }
            }
        } else {
            for (locale in Locale.getAvailableLocales()) {
                locales.add(locale.toString())
            }
        }
        // For example, entries "en_US" and "fr_FR" become "en_US,fr_FR".
        collectedDeviceInfo.setLocaleList(locales.joinToString(","))
        // The mapping goes by enum position, not name: ordinal 1 gives "wifi", 2 gives "cellular",
        // and 0 or any other gives "none", so reordering that enum changes what is reported.
        collectedDeviceInfo.setConnectionType(
            when (mobileInfo.getConnectionType().ordinal) {
                1 -> "wifi"
                2 -> "cellular"
                else -> "none"
            }
        )

        // Only after this set do the edits above appear in the request builder.
        builder.setDeviceInfo(collectedDeviceInfo.build_2() as DeviceInfo2)

        // Clearing on null matters for updateInitRequest, where the copied request may still hold
        // an older token.
        val deviceToken = deviceInfoRepository.getDeviceToken()
        if (deviceToken != null) {
            builder.setDeviceToken(deviceToken)
        } else {
            builder.clearDeviceToken()
        }

        // An empty stored value is treated the same as a missing one and clears the field.
        val auid = SharedPreferencesReader.getString("supersonic_shared_preferen", "auid") as String?
        if (!auid.isNullOrEmpty()) {
            builder.setAuid(auid)
        } else {
            builder.clearAuid()
        }

        val gatewayState = sessionRepository.getGatewayState()
        if (!gatewayState.isEmpty()) {
            builder.setGatewayState(gatewayState)
        } else {
            builder.clearGatewayState()
        }

        val consentDataSource = legacyUserConsentRepository.dataSource
        // The stored consent JSON is cut down to the fields that fieldsProvider lists before being
        // serialized; no stored data clears the field.
        val legacyUserConsent = consentDataSource.store.getData()?.let {
            JsonFieldFilter(it, 0).filter(consentDataSource.fieldsProvider.fields()).toString()
        }
        if (legacyUserConsent != null) {
            builder.setLegacyUserConsent(legacyUserConsent)
        } else {
            builder.clearLegacyUserConsent()
        }

        val userIdentifier = UnityAds.getUserIdentifier()
        if (userIdentifier != null) {
            builder.setUserIdentifier(userIdentifier)
        } else {
            builder.clearUserIdentifier()
        }

        val tcfString = tcfRepository.getTcfString()
        if (tcfString != null) {
            // The TCF string travels as bytes, not as a string field.
            builder.setTcf(ByteStringUtil.toByteString(tcfString))
        } else {
            builder.clearTcf()
        }
    }

    suspend fun buildInitRequest(): InitRequest {
        val holderBuilder = InitRequest.newBuilder()
        val holder = BuilderHolder(holderBuilder)

        // Must come before the install referrer check further down, which reads this value back
        // from the builder.
        holder.builder.setIsFirstInit(firstInitFlag.value as Boolean)

        val staticDeviceInfo = deviceInfoRepository.staticDeviceInfo
        holder.builder.setDeviceIdentifier(staticDeviceInfo.getDeviceIdentifier())

        // Fields here are only set, never cleared, because the builder starts empty.
        deviceInfoRepository.customIdentifier?.let { holder.builder.setCustomIdentifier(it) }

        holder.builder.setSessionId(sessionRepository.sessionId)

        // Holds the static part of the device info; fillClientInfo later adds the dynamic fields
        // to this same message.
        val collectedDeviceInfo = DeviceInfo2.newBuilder()
        collectedDeviceInfo.setPackageName(AppContext.context?.packageName.orEmpty())
        collectedDeviceInfo.setModel(Build.MODEL.orEmpty())
        collectedDeviceInfo.setManufacturer(Build.MANUFACTURER.orEmpty())
        collectedDeviceInfo.setOsVersion(Build.VERSION.RELEASE.orEmpty())

        collectedDeviceInfo.setTotalMemory(staticDeviceInfo.totalMemory)
        collectedDeviceInfo.setTotalStorage(staticDeviceInfo.totalStorage)

        collectedDeviceInfo.setCpuModel(staticDeviceInfo.cpuModel)
        holder.builder.setDeviceInfo(collectedDeviceInfo.build_2() as DeviceInfo2)

        // An empty session token leaves the field unset.
        sessionRepository.getSessionToken().takeIf { !it.isEmpty() }?.let { holder.builder.setSessionToken(it) }

        sessionRepository.metadataStore.getString("unity_connect.installation_id")?.let {
            holder.builder.setInstallationId(ByteStringUtil.toByteString(it))
        }
        sessionRepository.metadataStore.getString("unity_connect.mega_session_id")?.let {
            holder.builder.setMegaSessionId(ByteStringUtil.toByteString(it))
        }

        staticDeviceInfo.getExternalId().takeUnless { it.isNullOrEmpty() }?.let { holder.builder.setExternalId(it) }

        // Custom parameters from the initialization configuration
        sessionRepository.initConfiguration?.extras?.let { customParams ->
            val customParamsMap = customParams.toMutableMap()
            // The blob is removed from a copy of the extras, so it goes into its own field
            // instead: extras {a: "1", uads_init_blob: "x"} send extras {a: "1"} plus a blob made
            // from "x".
            customParamsMap.remove("uads_init_blob")?.let {
                holder::uadsInitBlob.set(ByteStringUtil.toByteString(it))
            }
            holder.builder.putAllExtras(customParamsMap)
        }

        // With the flag off, no parameters are collected at all; otherwise collection runs on the
        // data source's own dispatcher.
        val moduleInitParams = if (!moduleInitParamsDataSource.featureFlag.isEnabled()) {
            emptyList()
        } else {
            withContext(moduleInitParamsDataSource.dispatcher) { moduleInitParamsDataSource.collectParams() }
        }
        holder.builder.addAllModuleInitParams(moduleInitParams)

        // Fall back to the init blob stored in the mediation metadata
        if (!holder.builder.hasUadsInitBlob()) {
            (mediationInitBlobMetadataReader.storage.get(mediationInitBlobMetadataReader.key) as? String)?.let {
                holder::uadsInitBlob.set(ByteStringUtil.toByteString(it))
            }
        }

        if (holder.builder.getIsFirstInit()) {
            installReferrerDataSource.getInstallReferrerInfo()?.let {
                holder.builder.setInstallReferrerInfo(it)
            }
        }

        // The Google app id is sent only when the native configuration's feature flag allows it
        // and an id is available.
        if (sessionRepository.getNativeConfiguration().getFeatureFlags().getReportGoogleAppId()) {
            googleAppIdDataSource.googleAppId?.let {
                holder.builder.setGoogleAppId(it)
            }
        }

        // Capabilities: trait string first, then the "reportCapabilities" entry of the stored JSON
        val reportCapabilities = mediationTraitsMetadataReader.readString("reportCapabilities")?.toBooleanStrictOrNull()
            ?: (mediationTraitsMetadataReader.storage.get(mediationTraitsMetadataReader.key) as? JSONObject)
                ?.takeIf { it.has("reportCapabilities") }
                ?.optBoolean("reportCapabilities")
        // toBooleanStrictOrNull accepts only exact "true" or "false", so a trait of "TRUE" yields
        // null and the stored JSON decides; null from both sources or false sends no capabilities.
        if (reportCapabilities == true) {
            val platformSpecific = PlatformSpecific.newBuilder()
            platformSpecific.setCapabilities(gatherQuickCapabilities.capabilities)
            holder.builder.setPlatformSpecific(platformSpecific.build_2() as PlatformSpecific)
        }

        // An empty WebView version leaves the field unset.
        staticDeviceInfo.webViewVersion.takeIf { it.isNotEmpty() }?.let { holder.builder.setWebViewVersion(it) }

        // Called last so the dynamic fields are merged onto the static device info set above.
        holder.fillClientInfo()
        return holder.builder.build_2() as InitRequest
    }

    /**
     * Everything in the given request, including isFirstInit, session id, extras and init blob, is
     * kept as is; only the fields written by fillClientInfo are refreshed.
     */
    suspend fun updateInitRequest(initRequest: InitRequest): InitRequest {
        // Return to a mutable state to change things
        val holder = BuilderHolder(initRequest.toBuilder_2() as InitializationRequestBuilder)
        // update specifics that can change
        holder.fillClientInfo()

        return holder.builder.build_2() as InitRequest
    }
}
