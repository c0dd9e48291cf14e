/*
 * A web-bridge action that writes a CampaignState record into the repository, always keyed by the
 * request's opportunityId. The constructor's parameter order chooses the behaviour: (request,
 * repository) selects the data-update path, and (repository, request) selects the consent-refresh
 * path. The consent path only rewrites a record that already exists, copying in the current
 * consent value. The data path validates a JSONObject argument and decodes its data string. It
 * then either merges the bytes into the stored record or creates a new one. Both paths return
 * Unit.
 */
package app.campaign

import ads.WebBridgeAction
import ads.config.AdObject
import ads.encoding.ByteStringCodec
import ads.internal.CampaignRepository
import ads.proto.CampaignState

import org.json.JSONObject

internal class CampaignStateUpdater private constructor(
    private val kind: Int,
    private val request: AdObject,
    private val repository: CampaignRepository,
) : WebBridgeAction {

    constructor(request: AdObject, repository: CampaignRepository) : this(
        kind = 1,
        request = request,
        repository = repository,
    )

    constructor(repository: CampaignRepository, request: AdObject) : this(
        kind = 0,
        request = request,
        repository = repository,
    )

    /**
     * Kind 0 is the consent refresh. Any other kind value, including 1 from the first secondary
     * constructor, runs the data update.
     */
    override suspend fun invoke(args: Array<Any?>): Any? = when (kind) {
        0 -> {
            val aid = request.opportunityId
            val existing = repository.findById(aid)
            // When no record exists for the id, nothing is saved, and the call still returns Unit.
            if (existing != null) {
                repository.save(
                    aid = aid,
                    state = existing.toBuilder().setConsentInfo(repository.consentSource.get()).build(),
                )
            }
            Unit
        }
        else -> {
            // A missing first argument, or one that is not a JSONObject, fails here before any
            // repository access.
            val payload = args.getOrNull(0) as? JSONObject ?: throw IllegalArgumentException("Update campaign state requires a JSONObject")
            // optString yields an empty string when the key is absent, so the blank check below
            // rejects a missing field as well as whitespace.
            val data = payload.optString("data")
            if (data.isNullOrBlank()) throw IllegalArgumentException("Update campaign state requires a data string")
            // optInt yields 0 for an absent or non-numeric value, so a legitimate version of 0
            // cannot be distinguished and is rejected.
            val dataVersion = payload.optInt("dataVersion")
            if (dataVersion == 0) throw IllegalArgumentException("Update campaign state requires a dataVersion integer")
            val aid = request.campaignId
            val campaignId = request.opportunityId
            val byteData = ByteStringCodec.decode(data)
            if (byteData.isEmpty()) throw IllegalArgumentException("Update campaign state requires a non-empty data byte string")
            val existing = repository.findById(campaignId)
            // Building from the existing record keeps its other fields and replaces only data and
            // dataVersion.
            val updated = existing?.toBuilder()
                ?.setData(byteData)
                ?.setDataVersion(dataVersion)
                ?.build()
            if (updated != null) {
                repository.save(campaignId, updated)
            } else {
                // A new record gets both identifiers from the request, plus the decoded bytes and
                // version.
                repository.save(
                    aid = campaignId,
                    state = CampaignState.newBuilder()
                        .setData(byteData)
                        .setDataVersion(dataVersion)
                        .setCampaignId(aid)
                        .setOpportunityId(campaignId)
                        .build(),
                )
            }
            Unit
        }
    }
}
