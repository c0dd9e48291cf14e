/*
 * Holds an optional network instance id, turns it into a network name and writes it into a
 * "params" JSON object.
 */
package app.ads

import android.util.JsonWriter

import java.io.IOException

import app.format.ConfigFormatter
import ads.core.JsonWritable

class IronSourceParams : JsonWritable {
    @JvmField
    val networkInstanceId: String?

    constructor(adapter: IconPickAdapter) {
        networkInstanceId = adapter.instanceId
    }

    /**
     * Type 2 accepts a null id. Every other type rejects null with a NullPointerException.
     */
    constructor(networkInstanceId: String?, i: Int) {
        when (i) {
            2 -> this.networkInstanceId = networkInstanceId
            else -> {
                if (networkInstanceId == null) {
                    throw NullPointerException("networkInstanceId")
                }
                this.networkInstanceId = networkInstanceId
            }
        }
    }

    /**
     * An empty id gives an empty name, and "0" or "IronSource" give "IronSource". Any other id is
     * passed with the "IronSource_" prefix to ConfigFormatter.concat.
     */
    fun getNetworkName(): String {
        val b = this.networkInstanceId!!
        if (b.length == 0) {
            return ""
        }
        if (b == "0") {
            return "IronSource"
        }
        if (b == "IronSource") {
            return "IronSource"
        }
        return ConfigFormatter.concat("IronSource_", b)

    }
    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        writer.name("params").beginObject()
        val description: String? = this.networkInstanceId
        // A null id leaves the params object empty.
        if (description != null) {
            writer.name("error_description").value(description)
        }
        writer.endObject()
    }
}
