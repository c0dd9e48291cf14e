package app.ads3

/**
 * Makes a new unique id.
 */
interface GenerateId
