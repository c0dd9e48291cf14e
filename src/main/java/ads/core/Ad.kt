package ads.core

/** One cached ad and what is known of it. */
class Ad(
    var status: AdStatus,
    var provider: ProviderId,
    var bundleId: String = "",
    var timestamp: Double = 0.0,
)
