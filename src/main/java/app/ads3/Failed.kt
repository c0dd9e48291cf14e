/*
 * A load result that carries a text reason for a failed ad load.
 */
package app.ads3

import ads.config.LoadResult

data class Failed(val reason: String) : LoadResult()
