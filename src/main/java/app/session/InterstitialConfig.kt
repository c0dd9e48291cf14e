package app.session

/** The process id and the process-unique id of one app process. */
data class InterstitialConfig(val pid: Int, val uuid: String)
