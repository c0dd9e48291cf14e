/*
 * Builds the ClientInfo message for one request. A base message is created once, on first use, and
 * each call copies it into a new builder. Session values (game id, test flag), mediation details
 * and the offerwall version are then laid over that copy. A field whose source is null keeps the
 * base value, and the cached base is never changed because every call works on its own builder.
 */
package app.ads3

import adcore.ProtoDsl
import datasource.AdQualityVersionDataSource
import datasource.FIdExistenceDataSource
import factory.ClientInfoInitializer
import kotlinx.coroutines.flow.updateAndGet
import app.async.OfferwallManager
import manager.OmidManager
import ads.proto.ClientInfo
import proto.MediationProvider
import repository.MediationRepository
import ads.internal.SessionRepository
import sdk.SdkConfig

class ClientInfoBuilder(
    val sessionRepository: SessionRepository,
    val mediationRepository: MediationRepository,
    val omidManager: OmidManager,
    val offerwallManager: OfferwallManager,
    val fIdExistenceDataSource: FIdExistenceDataSource,
    val adQualityVersionDataSource: AdQualityVersionDataSource
) {
    /**
     * Created on the first call to invoke and reused by every later call.
     */
    val baseClientInfo by lazy(ClientInfoInitializer(17, this))

    suspend operator fun invoke(): ClientInfo {
        val builder = baseClientInfo.toBuilder()
        val dsl = ProtoDsl(11, builder)

        val gameId = sessionRepository.gameId
        if (gameId != null) {
            builder.setGameId(gameId)
        }
        // Writes the current global test-mode setting into the session's flow and uses the value
        // it stored, so the session and the message report the same flag.
        builder.setTest(sessionRepository.testMode.updateAndGet { SdkConfig.testMode })

        val mediationProvider = mediationRepository.mediationProviderParser.parse(mediationRepository.name)
        builder.setMediationProvider(mediationProvider)
        val mediationName = mediationRepository.name
        if (mediationName != null) {
            // The raw name is kept only for the custom provider, and blank names are dropped; a
            // name that the parser maps to a known provider sets only the enum.
            if (builder.mediationProvider == MediationProvider.MEDIATION_PROVIDER_CUSTOM && !mediationName.isBlank()) {
                builder.setCustomMediationName(mediationName)
            }
        }
        val mediationVersion = mediationRepository.version
        if (mediationVersion != null) {
            builder.setMediationVersion(mediationVersion)
        }
        // The safe cast gives null when the entry is missing or is not a String, and the field is
        // then left unset.
        val adapterVersion = mediationRepository.metadataStorage.data["mediation.adapter_version.value"] as? String
        if (adapterVersion != null) {
            builder.setAdapterVersion(adapterVersion)
        }

        val offerwallVersion = offerwallManager.offerwallAdapter.version.value as String?
        if (offerwallVersion != null) {
            (dsl.builder as ClientInfo.Builder).setOfferwallVersion(offerwallVersion)
        }
        return (dsl.builder as ClientInfo.Builder).build()
    }
}
