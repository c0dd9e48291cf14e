package app.ads3

/**
 * Supplies the timestamps of the shared request data.
 */
interface DisplayStateChange
