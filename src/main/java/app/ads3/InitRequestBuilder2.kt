/*
 * Assembles the Options message used to request initialization. It carries either session data or
 * a limited session token, plus consent info, start and end timestamps, a developer consent list,
 * and device identifiers. Consent options come from the UnityAds getters when the session
 * repository holds a new API config. Otherwise they come from flattened stored metadata, where
 * only boolean values become options.
 */
package app.ads3

import ads.internal.DeveloperConsentRepository
import ads.internal.DeviceInfoRepository
import ads.internal.SessionRepository
import ads.json.JsonFlattener
import ads.proto.DeveloperConsent
import ads.proto.DeveloperConsentOption
import ads.proto.DeveloperConsentType
import ads.proto.Options
import ads4.InitTimestamps
import app.lifecycle2.ConsentMapper
import com.bumptech.glide.c_2
import com.unity3d.ads.UnityAds
import org.json.JSONObject

class InitRequestBuilder2(
    private val getSharedDataTimestamps: DisplayStateChange,
    private val sessionRepository: SessionRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val getLimitedSessionToken: GetLimitedSessionToken,
    private val developerConsentRepository: DeveloperConsentRepository
) {
    suspend fun buildInitRequest(): Options {
        val options = Options.newBuilder()
        val data = sessionRepository.getData2()

        // Exactly one of data or limited session token is set, and the token is only fetched when
        // the stored session data is empty.
        if (!data.isEmpty()) {
            options.setData(data)
        } else {
            options.setLimitedSessionToken(getLimitedSessionToken.invoke())
        }

        options.setConsentInfo(getSharedDataTimestamps.getConsentInfo())
        // The timestamps are read from InitTimestamps at build time, so a time recorded after this
        // call is not included.
        options.setStartTimestamp(c_2.q(InitTimestamps.startTime))
        options.setEndTimestamp(c_2.q(InitTimestamps.endTime))

        val consentMapper = developerConsentRepository.consentMapper
        val consentBuilder = DeveloperConsent.newBuilder()
        val consentOptions = ArrayList<DeveloperConsentOption>()
        // Consent set through the UnityAds API wins; otherwise it is read from stored metadata.
        if (consentMapper.sessionRepository.newApiConfig != null) {
            // A null getter result means no choice was made, and no option is added. This list
            // therefore holds zero to three options, always in the order non-behavioral, user
            // consent, opt-out.
            if (UnityAds.getNonBehavioral() != null) {
                val option = DeveloperConsentOption.newBuilder()
                option.setType(DeveloperConsentType.DEVELOPER_CONSENT_TYPE_SET_NON_BEHAVIORAL)
                option.setValue(ConsentMapper.toChoice(UnityAds.getNonBehavioral()))
                consentOptions.add(option.build())
            }
            if (UnityAds.getUserConsent() != null) {
                val option = DeveloperConsentOption.newBuilder()
                option.setType(DeveloperConsentType.DEVELOPER_CONSENT_TYPE_SET_USER_CONSENT)
                option.setValue(ConsentMapper.toChoice(UnityAds.getUserConsent()))
                consentOptions.add(option.build())
            }
            if (UnityAds.getUserOptOut() != null) {
                val option = DeveloperConsentOption.newBuilder()
                option.setType(DeveloperConsentType.DEVELOPER_CONSENT_TYPE_SET_USER_OPT_OUT)
                option.setValue(ConsentMapper.toChoice(UnityAds.getUserOptOut()))
                consentOptions.add(option.build())
            }
        } else {
            val storage = consentMapper.storage
            // When nothing is stored, the empty JSONObject yields no keys, so no consent options
            // are added.
            val flattened = if (storage.data != null) {
                val stored = storage.data
                JsonFlattener(stored, 0).flattenJson(consentMapper.flattenFilter.get())
            } else {
                JSONObject()
            }
            val keys = flattened.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = flattened.get(key)
                // For example, true or "TRUE" both build a true option, since toBoolean ignores
                // case, while "yes", 1 or a nested value are skipped.
                val option = when (value) {
                    is Boolean -> ConsentMapper.buildOption(key, value)
                    is String -> if (value.equals("true", ignoreCase = true) || value.equals("false", ignoreCase = true)) {
                        ConsentMapper.buildOption(key, value.toBoolean())
                    } else {
                        null
                    }
                    else -> null
                }
                if (option != null) {
                    consentOptions.add(option)
                }
            }
        }
        // An empty list still produces a consent message with no entries, so options are always
        // set.
        consentBuilder.addAllOptions(consentOptions)
        options.setOptions(consentBuilder.build())

        options.setDeviceIdentifiers(deviceInfoRepository.getDeviceIdentifiers())

        return options.build()
    }
}
