package ads.internal

/**
 * Static and dynamic facts about the device, for requests.
 */
interface DeviceInfoRepository {
    /** The device facts as they are now. */
    fun snapshot(): Any?
}
