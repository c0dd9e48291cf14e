package app.ads3

/**
 * Builds the data the initialization request carries.
 */
interface GetInitializationData
