/*
 * Event sender that gathers device memory figures and selected device properties and queues them
 * as event 517. Its overrides reject both allowed-event checks, give every event priority 1,
 * always queue, and save nothing. One shared instance is configured and set up in the companion
 * initializer.
 */
package ads.core

import app.context.ContextProvider as TypedHolder
import org.json.JSONObject

class MemoryInfoCollector : EventSenderBase() {

    override fun isAllowedEvent(
        e: EventRecord
    ): Boolean {
        return false
    }

    override fun isAllowedEventStrict(
        e: EventRecord
    ): Boolean {
        return false
    }

    override fun getEventPriority(
        e: EventRecord
    ): Int {
        return 1
    }

    override fun onInit() {}

    override fun saveEvents(
        events: ArrayList<EventRecord>?
    ) {
    }

    override fun shouldQueue(
        event: EventRecord
    ): Boolean {
        return true
    }

    fun collectMemoryInfo() {
        val context = TypedHolder.getInstance().getContext()
        val core = ServiceLocator.sharedServices
        AdEventHandler.getConfig()
        val memoryInfo = DeviceMemory.memoryInfo(context)
        // If memoryInfo is null, both debug values are recorded as null.
        AdsHelper.putDebugValue("availMem", memoryInfo?.availMem)
        AdsHelper.putDebugValue("lowM", memoryInfo?.lowMemory)
        // Only these keys are requested from the device properties, and the returned JSON becomes
        // the payload of the event.
        val filterMetaData: JSONObject = AdEventHandler.getDeviceProperties(ArrayList(
            listOf(
                "lat",
                "platform",
                "asel",
                "gaid",
                "lnchr",
                "lcntry",
                "mem",
                "mThreshold",
                "osArch",
                "lang"
            )
        ))
        val instanceType = InstanceType.FIRST_INSTANCE
        val eventRecord =
            EventRecord(
                517,
                filterMetaData
            )
        enqueueAndSend(eventRecord)
    }

    companion object {
        @JvmField
        val instance = MemoryInfoCollector()

        /**
         * The fields are assigned before setup() so that setup sees them. This block runs once,
         * when the companion is first loaded.
         */
        init {
            instance.formatterType = "outcome"
            instance.formatterId = 0
            instance.eventType = "PXL"
            instance.setup()
        }
    }
}
