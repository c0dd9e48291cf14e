package app.session

import kotlinx.serialization.Serializable

/** The process id and the process-unique id of one app process. */
@Serializable
data class InterstitialConfig(val pid: Int, val uuid: String)
