/*
 * Holds two untyped slots, arg1 and arg2, whose meaning is set by the type each constructor
 * assigns: 0 a statement and bind arguments, 1 a context, 2 a dispatcher and bridge, 3 a card
 * view, 4 a program plus an e71, 5 a network name with copied JSON, 6 nothing. Each method casts
 * the slots to what it needs, so calling it on an instance of another type throws
 * ClassCastException. The companion reads one parameter from a config cache, and parseRollouts
 * uses it to fill each rollout assignment's value.
 */
package app.rollouts

import android.content.Context
import android.support.v4.media.session.b_2
import android.util.Log
import androidx.cardview.widget.CardView
import app.shared.SessionState
import app.shared.TsSectionAdapter
import ads.bridge.BridgeContext
import ads.bridge.Dispatcher
import com.google.android.gms.internal.ads.e71
import config.ConfigCache
import config.ConfigValue
import errors.RolloutsParseException
import org.json.JSONException
import org.json.JSONObject
import parsing.ByteReader
import parsing.GenerateId
import recovery.RecoveryBlock
import rollout.RolloutAssignment
import rollout.RolloutBuilder
import rollout.RolloutsState
import ts.PacketParser
import ts.SectionWrapper
import ts.TsProgram
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

class RolloutsHolder : RolloutsSource, PacketParser {
    /**
     * Set once by whichever constructor runs and never changed; in the shown code only toString
     * reads it.
     */
    @JvmField
    val type: Int
    @JvmField
    var arg1: Any? = null
    @JvmField
    var arg2: Any? = null

    constructor() {
        type = 6
    }

    constructor(context: Context?) {
        type = 1
        arg1 = context
        arg2 = null
    }

    constructor(statement: String, args: Array<Any?>?) {
        type = 0
        arg1 = statement
        arg2 = args
    }

    constructor(bridge: BridgeContext?, dispatcher: Dispatcher?) {
        type = 2
        arg2 = bridge
        arg1 = dispatcher
    }

    constructor(layout: CardView?) {
        type = 3
        arg2 = layout
    }

    constructor(program: TsProgram?) {
        type = 4
        arg2 = program
        arg1 = e71(ByteArray(4), 4, 7, 0.toByte())
    }

    constructor(networkName: String, data: JSONObject) {
        type = 5
        arg1 = networkName
        // Round-trips through a string, so arg2 holds an independent copy and later changes to the
        // caller's JSONObject are not seen here.
        val copy = JSONObject(data.toString())
        arg2 = copy
    }

    companion object {
        @JvmStatic
        fun readStoredValue(storage: ConfigCache, paramKey: String): String? {
            var metadata: ConfigValue? = null
            var fromCache = false
            // A task that exists but has not succeeded is treated the same as no cached value.
            synchronized(storage) {
                val task = storage.task
                if ((task != null) && task.isSuccessful) {
                    metadata = storage.task?.result
                    fromCache = true
                }
            }
            // Not cached yet: load the stored config outside the lock
            if (!fromCache) {
                try {
                    val t = storage.fetch()
                    // On interruption, failure or timeout the error is only logged and metadata
                    // stays null, so the method returns null.
                    metadata = ConfigCache.await(t)
                } catch (exception: InterruptedException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Reading from storage file failed.",
                        exception
                    )
                } catch (exception2: ExecutionException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Reading from storage file failed.",
                        exception2
                    )
                } catch (exception3: TimeoutException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Reading from storage file failed.",
                        exception3
                    )
                }
            }
            val value = metadata
            if (value != null) {
                return try {
                    // getString throws JSONException when paramKey is absent, and that case maps
                    // to null just like a failed load.
                    value.json.getString(paramKey)
                } catch (exception: JSONException) {
                    null
                }
            }
            return null
        }
    }

    /**
     * Returns null when arg1 was never set, as for types 3 and 6.
     */
    override val networkName: String?
        get() {
            return arg1 as String?
        }

    override fun handleEvent(generateId: GenerateId, recoveryBlock: RecoveryBlock?, session: SessionState) {
    }

    override fun parseTsPackets(data: ByteReader) {
        val program = arg2 as TsProgram
        val readers = program.sectionReaders
        val bits = arg1 as e71
        // The first byte must be 0 and the next must have its top bit (128) set; otherwise the
        // packet is ignored without reading further.
        if (data.readUnsignedByte() != 0) {
            return
        } else if ((data.readUnsignedByte() and 128) == 0) {
            return
        } else {
            data.skipBytes(6)
            // Each remaining 4-byte entry is handled once, and leftover bytes are dropped by
            // integer division, so 14 bytes left gives 3 entries.
            val count = data.bytesLeft() / 4
            var i = 0
            while (i < count) {
                data.readBytes(bits.b, 0, 4)
                bits.r(0)
                val id = bits.i(16)
                bits.u(3)
                // Entries for which bits.i(16) returned 0 register nothing.
                if (id == 0) {
                    bits.u(13)
                } else {
                    // Register a section reader for each new program map pid
                    val pmid = bits.i(13)
                    // A pid already present keeps its existing reader and is not counted again, so
                    // pmtCount rises only for new pids.
                    if (readers.get(pmid) == null) {
                        readers.put(pmid, SectionWrapper(TsSectionAdapter(program, pmid)))
                        program.pmtCount++
                    }
                }
                i++
            }
            // Removes whatever reader is keyed 0 once all entries are handled.
            readers.remove(0)
            return
        }
    }

    override fun bindArguments(stmt: AddContinuation) {
        @Suppress("UNCHECKED_CAST")
        b_2.b(stmt, arg2 as Array<Any?>?)
    }

    override fun toString(): String {
        // Only type 5 gets the data-class style text; every other type uses the default Object
        // text.
        return if (((type == 5))) "NetworkData(networkName=" + arg1 + ", networkData=" + arg2 + ")" else super.toString()
    }

    /**
     * Builds one assignment per rollout metadata entry; a JSONException in any entry aborts the
     * whole parse as RolloutsParseException, so no partial state is returned.
     */
    @Throws(RolloutsParseException::class)
    fun parseRollouts(configValue: ConfigValue): RolloutsState {
        val jSONArray = configValue.rolloutMetadata
        val timestampMillis = configValue.templateVersion
        val hashSet = HashSet<RolloutAssignment>()
        var i = 0
        while (i < jSONArray.length()) {
            try {
                val jSONObject = jSONArray.getJSONObject(i)
                val str = jSONObject.getString("rolloutId")
                val jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys")
                if (jSONArray2.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", str, jSONArray2))
                }
                // Only the first affected key is used, and an empty key array yields "" as the
                // key.
                val optString = jSONArray2.optString(0, "")
                // Looks the key up first in the cache held in arg1, then in arg2, and stores ""
                // when neither has it.
                var readStoredValue: String? = readStoredValue(arg1 as ConfigCache, optString)
                if (readStoredValue == null) {
                    readStoredValue = readStoredValue(arg2 as ConfigCache, optString)
                    if (readStoredValue == null) {
                        readStoredValue = ""
                    }
                }
                val builder = RolloutBuilder()
                if (str == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = str
                val string = jSONObject.getString("variantId")
                if (string == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = string
                if (optString == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = optString
                builder.parameterValue = readStoredValue
                builder.templateVersion = timestampMillis
                // Sets the lowest bit of jsonFields while keeping any bits already set.
                builder.jsonFields = builder.jsonFields or 1
                hashSet.add(builder.build())
                i++
            } catch (exception: JSONException) {
                throw RolloutsParseException("Exception parsing rollouts metadata to create RolloutsState.", exception)
            }
        }
        return RolloutsState(hashSet)
    }

    fun setCardBounds(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = arg2 as CardView
        // Stores the requested bounds in cardView.e, then passes each edge plus the matching edge
        // of cardView.d to CardView.a; left 10 with d.left 4 gives 14.
        val bounds = cardView.e
        bounds.set(left, top, right, bottom)
        val rect = cardView.d
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom)
    }
}
