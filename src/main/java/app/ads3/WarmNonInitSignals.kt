package app.ads3

/**
 * Collects the device signals that do not depend on initialization ahead of time.
 */
interface WarmNonInitSignals
