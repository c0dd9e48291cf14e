package ads.internal

/**
 * The ad campaigns loaded in this session.
 */
interface CampaignRepository
