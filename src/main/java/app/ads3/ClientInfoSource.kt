package app.ads3

/**
 * Supplies the client facts a request carries.
 */
interface ClientInfoSource
