package app.ads3

/**
 * A load result that carries the failure reason as text.
 */
data class Failed(val reason: String) : LoadResult()
