package app.work.constraints.trackers

/** What a network tracker reports about the active network. */
data class NetworkState(
    @JvmField val isConnected: Boolean,
    @JvmField val isValidated: Boolean,
    @JvmField val isMetered: Boolean,
    @JvmField val isNotRoaming: Boolean,
)
