package ads.internal

/**
 * Static and dynamic facts about the device, for requests.
 */
interface DeviceInfoRepository
