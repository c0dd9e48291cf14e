/*
 * Collects event records in memory and in an events database, then batches, formats, optionally
 * compresses and posts them. Subclasses decide for each event whether it goes to the in-memory
 * queue and how urgent it is. enqueueEvent runs that decision on a dedicated handler thread, which
 * appends to eventQueue and calls sendEvents once priority or storage size calls for it.
 * sendEvents drains the database under lock, puts the stored records behind the in-memory queue,
 * sends at most batchSize records and writes the rest back. setup() must run first, after
 * eventType is set, because it creates the queue, thread and pendingEvents that initialize() and
 * enqueueEvent read; the set* methods update a field and persist it to shared preferences.
 */
package ads.core

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Base64

import app.adapters.DelegatingAdapter
import app.ads.SendEventsRequest
import app.context.ContextProvider
import app.formatters.EventFormatter
import app.logging.LogTag
import app.logging.Logger2
import app.prefs.FeatureFlags
import app.session.SessionInfo
import app.shared.AppHelper

import org.json.JSONException
import org.json.JSONObject

abstract class EventSenderBase {
    /**
     * Optional segmentation source; when set, sendEvents adds its value as segmentId and copies
     * every key of its data object into the general properties.
     */
    var segment: AppHelper? = null

    /**
     * Checked when each posted task runs on the handler thread, so an event enqueued while enabled
     * is still dropped if sending is disabled before its task executes.
     */
    var isEnabled = false

    var isSending = false

    /**
     * When true, sendEvents compresses the formatted payload with encryptionVersion and
     * Base64-encodes it before posting.
     */
    var encryptEvents = false

    var encryptionVersion = -1

    lateinit var storage: EventsDatabase

    var formatter: EventFormatter? = null

    lateinit var eventQueue: ArrayList<EventRecord>

    /**
     * When false, enqueueEvent returns at once and the event is never scheduled.
     */
    var isReady = true

    /**
     * Count of events held in memory plus in the database, recomputed after storage writes and
     * reset to zero when a batch is handed off.
     */
    var queuedCount = 0
    lateinit var config: ServiceLocator
    var context: Context? = null
    /**
     * Event code lists loaded from FeatureFlags in initialize and replaced by the matching set*
     * methods.
     */
    var optOutEvents: IntArray? = null
    var optInEvents: IntArray? = null
    var triggerEvents: IntArray? = null
    var nonConnectivityEvents: IntArray? = null
    /**
     * Added to each batch's general properties, but only for keys the general set does not already
     * hold.
     */
    val commonProperties = HashMap<String, Any?>()
    val extraProperties = HashMap<String, Any?>()
    var abTestGroup: String = ""
    var formatterId = 0
    var formatterType: String? = null
    lateinit var eventType: String
    lateinit var handlerThread: AdLoadHelper2
    /**
     * maxEvents caps the in-memory queue, with the oldest entry dropped, and is the stored count
     * at which a non-queued event forces a send; batchSize is the most records sent in one
     * request; sendThreshold is the lowest priority that sends at once.
     */
    var maxEvents = 100
    var batchSize = 5000
    var sendThreshold = 1
    /**
     * Holds codes from toEventCode; an event whose code is present is dropped when its task runs.
     */
    lateinit var pendingEvents: HashSet<Any?>
    
    /**
     * Guards the read-and-clear and the write-and-recount pairs on storage so another thread
     * cannot slip a save between the two steps.
     */
    val lock = Any()

    /**
     * The priority is compared with sendThreshold, shouldQueue picks between the in-memory path
     * and the storage-checked path in enqueueEvent, and onInit runs as the last step of setup.
     */
    abstract fun getEventPriority(event: EventRecord): Int
    abstract fun shouldQueue(event: EventRecord): Boolean
    abstract fun onInit()

    /**
     * Queues the given event on the event thread.
     */
    @Synchronized
    fun enqueueAndSend(event: EventRecord) {
        enqueueEvent(event)
    }

    @Synchronized
    fun enqueueEvent(event: EventRecord) {
        if (!isReady) {
            return
        }
        // The code is computed now, but isEnabled and pendingEvents are checked later, when the
        // task runs on the handler thread.
        val code = toEventCode(event)
        val eventTask = Runnable {
            if (isEnabled && !pendingEvents.contains(code)) {
                if (shouldQueue(event)) {
                    // With the default maxEvents of 100, a queue of 100 drops index 0 before
                    // appending, so its size stays at 100.
                    if (eventQueue.size >= maxEvents) {
                        // queue is full, remove the oldest event from queue
                        eventQueue.removeAt(0)
                    }

                    eventQueue.add(event)
                    queuedCount++

                    // check current pending event priority, whether to trigger sendEvents
                    if (getEventPriority(event) >= sendThreshold) {
                        // Runs on the handler thread inside this task, so the queue is drained
                        // before the next posted event is handled.
                        sendEvents()
                    }
                } else {
                    // Example with defaults: 150 stored and 10 queued reaches maxEvents, so the 10
                    // move to storage, sendEvents drains all 160, and the new event is then kept
                    // because 0 + 0 is below batchSize.
                    val loadStorageSize = storage.loadEvents(eventType).size
                    if (loadStorageSize >= maxEvents) {
                        // Once storage holds batchSize or more, the queue is not flushed;
                        // sendEvents still runs and merges the queue itself.
                        if (loadStorageSize < batchSize) {
                            flushStorage()
                        }
                        sendEvents()
                    }

                    // Storage is read again because the send above may have emptied it; the event
                    // is kept only while stored plus queued stays below batchSize, and dropped
                    // otherwise.
                    if (storage.loadEvents(eventType).size + eventQueue.size < batchSize) {
                        // The disableManual and auctionId values are capped at 1024 characters
                        // before the event is held.
                        putTruncatedProperty(event, "disableManual")
                        putTruncatedProperty(event, "auctionId")
                        eventQueue.add(event)
                        queuedCount++
                    }
                }
            }
        }
        // Every change to the queue happens on the handler thread; @Synchronized here only
        // serializes the posting.
        handlerThread.postTask(eventTask)
    }

    /**
     * Linear scan in which a null or empty array gives false; for example, code 40 against [14,
     * 40] returns true.
     */
    fun containsEvent(eventCode: Int, array: IntArray?): Boolean {
        if (array != null && array.isNotEmpty()) {
            for (i in array.indices) {
                if (eventCode == array[i]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing when the event has no data or lacks the key. A present value is read as a
     * string: null, empty or values up to 1024 characters are written back unchanged, and longer
     * ones are cut to their first 1024 characters. Failures are logged, not thrown.
     */
    fun putTruncatedProperty(event: EventRecord, key: String) {
        val properties = event.data ?: return
        if (properties.has(key)) {
            try {
                var value: String? = properties.optString(key, null)
                value = if (value.isNullOrEmpty() || value.length <= 1024)
                    value
                else value.substring(0, 1024)
                event.setProperty(key, value)
            } catch (e: Exception) {
                AdLogging.logger.logException(e)
                LogTag.INTERNAL.logWarning(e.toString())
            }

        }
    }

    @Synchronized
    fun initialize(context: Context) {
        // Preferences may supply a formatter type; the formatter is rebuilt only when its type
        // differs from the one loaded.
        this.formatterType = FeatureFlags.loadFormatterType(
            context, this.eventType, this.formatterType
        )
        if ((this.formatter == null) || (this.formatter!!.getFormatterType() != this.formatterType)) {
            this.formatter = MediationUtils.createEventFormatter(formatterId, this.formatterType)
        }
        this.formatter!!.eventsUrl = FeatureFlags.loadEventsUrl(
            context, this.eventType
        )
        this.storage = EventsDatabase.getInstance(context)

        // Counting reads the database, so it is posted to the handler thread and done under lock;
        // both this and the eventQueue read need setup() first, since those properties are
        // lateinit.
        this.handlerThread.postTask {
            synchronized(lock) {
                this.queuedCount = this.storage.loadEvents(
                    this.eventType
                ).size + this.eventQueue.size
            }
        }
        this.optOutEvents = FeatureFlags.loadOptOutEvents(
            context, this.eventType
        )
        this.optInEvents = FeatureFlags.loadOptInEvents(
            context, this.eventType
        )
        this.triggerEvents = FeatureFlags.loadTriggerEvents(
            context, this.eventType
        )
        this.nonConnectivityEvents = FeatureFlags.loadNonConnectivityEvents(
            context, this.eventType
        )
        this.context = context
    }

    /**
     * Offsets the event id by 90000, so eventId 14 gives 90014; these are the codes matched
     * against pendingEvents, and mapEventCategory accepts both the raw and the offset ranges.
     */
    fun toEventCode(event: EventRecord): Int {
        synchronized(this) {
            return event.eventId + 90000
        }
    }

    /**
     * Null is ignored; the save and the recount share one lock so queuedCount matches the database
     * right after the write.
     */
    open fun saveEvents(events: ArrayList<EventRecord>?) {
        if (events == null) return
        synchronized(lock) {
            storage.saveEvents(events, eventType)
            queuedCount = storage.loadEvents(eventType).size + eventQueue.size
        }
    }

    /**
     * A null or empty type is ignored; otherwise the field is set, the type is persisted under
     * eventType's key, and the formatter is replaced only when its type differs.
     */
    fun setFormatterType(formatterType: String?, context: Context) {
        if (!TextUtils.isEmpty(formatterType)) {
            this.formatterType = formatterType
            val eventType = this.eventType
            synchronized(FeatureFlags::class.java) {
                try {
                    // apply() writes asynchronously, and locking on the FeatureFlags class
                    // serializes these preference writers.
                    val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
                    editor.putString(FeatureFlags.formatterTypeKey(eventType), formatterType)
                    editor.apply()
                } catch (e: Exception) {
                    AdLogging.logger.logException(e)
                    Logger2.getInstance().writeThrowable(
                        7,
                        "IronSourceUtils:saveDefaultEventsFormatterType(eventType: " + eventType + ", formatterType:" + formatterType + ")",
                        e
                    )
                }
            }
            if ((this.formatter == null) || (this.formatter!!.getFormatterType() != formatterType)) {
                this.formatter = MediationUtils.createEventFormatter(formatterId, this.formatterType)
            }
        }
    }

    /**
     * A null or empty URL is ignored; otherwise the formatter is updated if present and the URL is
     * persisted under eventType's key for initialize to load.
     */
    fun setEventsUrl(context: Context, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            if (this.formatter != null) {
                this.formatter!!.eventsUrl = url
            }
            val eventType = this.eventType
            synchronized(FeatureFlags::class.java) {
                try {
                    val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
                    editor.putString(FeatureFlags.eventsUrlKey(eventType), url)
                    editor.apply()
                } catch (e: Exception) {
                    AdLogging.logger.logException(e)
                    Logger2.getInstance().writeThrowable(
                        7,
                        "IronSourceUtils:saveDefaultEventsURL(eventType: " + eventType + ", eventsUrl:" + url + ")",
                        e
                    )
                }
            }
        }
    }

    /**
     * Sets the field at once and persists it; the other three list setters follow the same steps,
     * each with its own preference key.
     */
    fun setTriggerEvents(events: IntArray?, context: Context) {
        this.triggerEvents = events
        val eventType = this.eventType
        synchronized(FeatureFlags::class.java) {
            try {
                val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
                // stored as a comma terminated list of event codes
                val value = if (events != null) {
                    // Example: [14, 40] becomes "14,40,", an empty array becomes an empty string,
                    // and a null array passes null, which SharedPreferences treats as removing the
                    // key.
                    val builder = StringBuilder()
                    for (event in events) {
                        builder.append(event)
                        builder.append(",")
                    }
                    builder.toString()
                } else {
                    null
                }
                editor.putString(FeatureFlags.triggerEventsKey(eventType), value)
                editor.apply()
            } catch (e: Exception) {
                AdLogging.logger.logException(e)
                Logger2.getInstance().writeThrowable(
                    7,
                    "IronSourceUtils:saveDefaultTriggerEvents(eventType: " + eventType + ", triggerEvents:" + events + ")",
                    e
                )
            }
        }
    }

    fun setOptOutEvents(events: IntArray?, context: Context) {
        this.optOutEvents = events
        val eventType = this.eventType
        synchronized(FeatureFlags::class.java) {
            try {
                val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
                val value = if (events != null) {
                    val builder = StringBuilder()
                    for (event in events) {
                        builder.append(event)
                        builder.append(",")
                    }
                    builder.toString()
                } else {
                    null
                }
                editor.putString(FeatureFlags.optOutEventsKey(eventType), value)
                editor.apply()
            } catch (e: Exception) {
                AdLogging.logger.logException(e)
                Logger2.getInstance().writeThrowable(
                    7,
                    "IronSourceUtils:saveDefaultOptOutEvents(eventType: " + eventType + ", optOutEvents:" + events + ")",
                    e
                )
            }
        }
    }

    fun setOptInEvents(events: IntArray?, context: Context) {
        this.optInEvents = events
        val eventType = this.eventType
        synchronized(FeatureFlags::class.java) {
            try {
                val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
                val value = if (events != null) {
                    val builder = StringBuilder()
                    for (event in events) {
                        builder.append(event)
                        builder.append(",")
                    }
                    builder.toString()
                } else {
                    null
                }
                editor.putString(FeatureFlags.optInEventsKey(eventType), value)
                editor.apply()
            } catch (e: Exception) {
                AdLogging.logger.logException(e)
                Logger2.getInstance().writeThrowable(
                    7,
                    "IronSourceUtils:saveDefaultOptInEvents(eventType: " + eventType + ", optInEvents:" + events + ")",
                    e
                )
            }
        }
    }

    fun setNonConnectivityEvents(events: IntArray?, context: Context) {
        this.nonConnectivityEvents = events
        val eventType = this.eventType
        synchronized(FeatureFlags::class.java) {
            try {
                val editor = context.getSharedPreferences("Mediation_Shared_Preferences", Context.MODE_PRIVATE).edit()
                val value = if (events != null) {
                    val builder = StringBuilder()
                    for (event in events) {
                        builder.append(event)
                        builder.append(",")
                    }
                    builder.toString()
                } else {
                    null
                }
                editor.putString(FeatureFlags.nonConnectivityEventsKey(eventType), value)
                editor.apply()
            } catch (e: Exception) {
                AdLogging.logger.logException(e)
                Logger2.getInstance().writeThrowable(
                    7,
                    "IronSourceUtils:saveDefaultNonConnectivityEvents(eventType: " + eventType + ", nonConnectivityEvents:" + events + ")",
                    e
                )
            }
        }
    }

    /**
     * The handler thread must be started before its looper is read for the Handler, and onInit
     * runs last so subclasses see a ready queue, formatter and thread; eventType must already be
     * set, since the thread name is built from it.
     */
    fun setup() {
        this.eventQueue = ArrayList()
        this.queuedCount = 0
        this.formatter = MediationUtils.createEventFormatter(this.formatterId, this.formatterType)
        this.handlerThread = AdLoadHelper2(this.eventType + "EventThread")
        this.handlerThread.start()
        this.handlerThread.handler = Handler(this.handlerThread.looper)
        this.config = ServiceLocator.getSharedServices()
        this.pendingEvents = HashSet()
        this.onInit()
    }

    fun sendEvents() {
        try {
            isSending = false
            val eventsToSend = ArrayList<EventRecord>()
            try {
                val storageEvents = synchronized(lock) {
                    // load all queued events from the database
                    val loaded = storage.loadEvents(eventType)

                    // clear all loaded events from the database
                    storage.clearEvents(eventType)
                    loaded
                }

                // merge all loaded events & eventQueue
                // cache events will send before events that in database
                AdsHelper(storageEvents, eventQueue)
                // In-memory events come first, so it is the tail of the stored events that goes
                // back to the database. Example with batchSize 5000: 30 queued and 5080 stored
                // sends the 30 plus the first 4970 stored and saves the last 110.
                val events = eventQueue + storageEvents

                // cut all extra events out of batch size
                // if combined messages count > batch size then save the oldest to database

                val numbersOfEvents = batchSize
                val totalSize = events.size
                val oldestEvents =
                    if ((totalSize <= numbersOfEvents)) emptyList() else events.subList(
                        numbersOfEvents,
                        totalSize
                    )

                // save oldest events to database for pick them up next time
                storage.saveEvents(oldestEvents, eventType)

                val newSize = events.size
                val newestEvents =
                    events.subList(0, if ((newSize <= numbersOfEvents)) newSize else numbersOfEvents)
                eventsToSend.addAll((newestEvents))
            } catch (t: Throwable) {
                AdLogging.logger.logException(t)
                LogTag.INTERNAL.logWarning("CombinedEventList exception: " + t.message)
                // If any step of the merge fails, the batch falls back to the in-memory queue
                // alone.
                eventsToSend.clear()
                eventsToSend.addAll(eventQueue)
            }

            // An empty batch leaves the queue and queuedCount untouched and sends nothing.
            if (!eventsToSend.isEmpty()) {
                // clear in-memory cache queue pass to http request
                eventQueue.clear()
                queuedCount = 0

                val generalProperties = SdkInitOrchestrator.getInstance().getGeneralProperties()
                try {
                    // segmentation support
                    addSegmentProperties(generalProperties)

                    // abtest support
                    if (!TextUtils.isEmpty(abTestGroup)) {
                        generalProperties.put("abt", abTestGroup)
                    }
                    val mt = SessionInfo.instance.mt
                    if (!TextUtils.isEmpty(mt)) {
                        generalProperties.put("mt", mt)
                    }

                    // add other common properties
                    if (commonProperties.isNotEmpty()) {
                        for ((key, value) in commonProperties) {
                            // Keys the general properties already hold keep their value; common
                            // properties only fill gaps.
                            if (!generalProperties.has(key)) {
                                generalProperties.put(key, value)
                            }
                        }
                    }

                    // adding current session info to general properties
                    val sessionKeys = ArrayList(listOf("asid", "idfi", "mem", "mThreshold", "osArch"))
                    val appContext = ContextProvider.getInstance().getApplicationContext()
                    val properties = SessionInfoStore.store.snapshot(appContext)
                    properties.remove("adunit_data")
                    val sessionFlatten = JSONObject()
                    for (key in sessionKeys.toTypedArray()) {
                        if (properties.has(key)) {
                            sessionFlatten.put(key, properties.opt(key))
                        }
                    }
                    for (key in sessionFlatten.keys()) {
                        // Session values overwrite any general property with the same key.
                        generalProperties.put(key, sessionFlatten[key])
                    }
                } catch (t: Throwable) {
                    // exception while handle general data set
                    AdLogging.logger.logException(t)
                    // Properties set before the failure are kept and the batch is still formatted.
                    LogTag.INTERNAL.logWarning("Exception while building the event general properties: " + t.message)
                }

                var data = formatter!!.format(eventsToSend, generalProperties)
                // An empty formatted string only logs a warning and no request is made.
                if (TextUtils.isEmpty(data)) {
                    LogTag.INTERNAL.logWarning("Failed to parse events.")
                } else {
                    // eventsDataLogged is shared by all instances, so the payload is logged at
                    // most once per process, for the first enabled batch that contains eventId 14.
                    if (!eventsDataLogged && isEnabled && eventsToSend.any {
                            it.eventId == 14
                        }) {
                        eventsDataLogged = true

                        LogTag.INTERNAL.logAlways("events data: $data")
                    }

                    if (this.encryptEvents) {
                        try {
                            // Flag 0 is Base64.DEFAULT; if compression or encoding throws, the
                            // uncompressed text is sent.
                            data = Base64.encodeToString(
                                MediationUtils.compress(encryptionVersion, data),
                                0
                            )
                        } catch (e: Exception) {
                            AdLogging.logger.logException(e)
                        }
                    }

                    val callback = DelegatingAdapter(this)
                    // Falls back to the formatter's default URL when no URL has been configured;
                    // the request also carries the records that were sent.
                    val eventsUrl =
                        if (formatter!!.eventsUrl.isNullOrEmpty()) formatter!!.defaultEventsUrl() else formatter!!.eventsUrl
                    val request = SendEventsRequest()
                    request.callback = callback
                    request.data = data
                    request.url = eventsUrl
                    request.events = eventsToSend
                    CoroutineLauncher.launch(request)
                }
            }
        } catch (t: Throwable) {
            AdLogging.logger.logException(t)
            // Any other failure is logged here and does not propagate to the caller.
            LogTag.INTERNAL.logWarning("Send event exception: " + t.message)
        }
    }

    /**
     * A null segment leaves the properties unchanged. Otherwise a non-empty segment id is added,
     * and every key of segment.data is copied, overwriting general properties of the same name;
     * JSON errors are logged.
     */
    fun addSegmentProperties(generalProperties: JSONObject) {
        try {
            val segment = this.segment ?: return
            val segmentId = segment.value as String?
            if (!TextUtils.isEmpty(segmentId)) {
                generalProperties.put("segmentId", segmentId)
            }
            val keys = (segment.data as JSONObject).keys()
            while (keys.hasNext()) {
                val key = keys.next()
                generalProperties.put(key, (segment.data as JSONObject)[key])
            }
        } catch (e: JSONException) {
            AdLogging.logger.logException(e)
            LogTag.INTERNAL.logWarning(e.toString())
        }
    }

    /**
     * Moves the whole in-memory queue into the database under lock; queuedCount is left as it is.
     */
    fun flushStorage() {
        synchronized(lock) {
            // save all cache events for later delivery
            storage.saveEvents(eventQueue, eventType)
            eventQueue.clear()
        }
    }

    /**
     * Returns false for ids 40, 41, 50, 51 and 52; the strict variant below also rejects 14, 114,
     * 514, 515, 516 and 140. Subclasses can override both.
     */
    open fun isAllowedEvent(event: EventRecord): Boolean {
        val code = event.eventId
        return code != 40
                && code != 41
                && code != 50
                && code != 51
                && code != 52
    }

    open fun isAllowedEventStrict(event: EventRecord): Boolean {
        val code = event.eventId
        return (code != 14
                && code != 114
                && code != 514
                && code != 515
                && code != 516
                && code != 140
                && code != 40
                && code != 41
                && code != 50
                && code != 51
                && code != 52)
    }

    companion object {
        /**
         * Process-wide flag, set by the first payload log in sendEvents.
         */
        var eventsDataLogged = false
        /**
         * Maps raw codes and their 90000-offset forms to a category, with inclusive bounds: the
         * 1000s to 3, 2000s to 2, 3000s to 8 and 4000s to 4. For example, 92500 gives 2 and 5000
         * gives -1.
         */
        fun mapEventCategory(eventCode: Int): Int {
            if ((eventCode in 1000..1999) || (eventCode in 91000..91999)) {
                return 3
            }
            if ((eventCode in 2000..2999) || (eventCode in 92000..92999)) {
                return 2
            }
            if ((eventCode in 3000..3999) || (eventCode in 93000..93999)) {
                return 8
            }
            return if ((eventCode in 4000..4999) || (eventCode in 94000..94999)) {
                4
            } else -1
        }
    }
}
