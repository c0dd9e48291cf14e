package app.ads3

/**
 * Turns the mediation adapter's facts into request fields.
 */
interface MediationInfoConverter
