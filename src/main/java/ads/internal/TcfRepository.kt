package ads.internal

/**
 * The TCF consent string and its state.
 */
interface TcfRepository
