package app.ads3

/**
 * How long a token request may wait.
 */
interface GetTokenTimeout
