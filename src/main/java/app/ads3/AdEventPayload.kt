/*
 * Pairs extra serialized event bytes with the ad object they belong to.
 */
package app.ads3

import ads.config.AdObject
import com.google.protobuf.ByteString

internal class AdEventPayload(
    val additionalEventData: ByteString,
    val adObject: AdObject,
)
