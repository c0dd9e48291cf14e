package rm

/**
 * Loads and keeps the coherence library the SDK checks ads with.
 */
interface CoherenceLibraryManager
