package app.async

/**
 * The offerwall placements of the SDK.
 */
interface OfferwallManager
