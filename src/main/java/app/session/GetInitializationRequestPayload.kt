/*
 * Turns session event objects into JSON text through one shared reflective encoder. Scalars pass
 * through unchanged; characters and enums become strings; collections and arrays become arrays;
 * maps become objects keyed by toString; anything else becomes an object of its instance fields.
 */
package app.session

import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * Encodes session events for the transport.
 */
object GetInitializationRequestPayload {

    @JvmField
    val encoder = JsonEncoder()

    /**
     * Writes an object as JSON: its instance fields by name, collections as arrays, maps as
     * objects and enums by name.
     */
    class JsonEncoder {
        fun encode(value: Any?): String = toJson(value).toString()

        // Branches are tried in order, so an enum is written by name before the field fallback can
        // reach it.
        private fun toJson(value: Any?): Any = when (value) {
            null -> JSONObject.NULL
            is String, is Number, is Boolean -> value
            is Char -> value.toString()
            is Enum<*> -> value.name
            is Collection<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            is Array<*> -> JSONArray().apply { value.forEach { put(toJson(it)) } }
            is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJson(v)) } }
            else -> JSONObject().apply {
                // Fields are gathered from the runtime class upward, stopping before Object.
                // Static and synthetic fields are skipped, and has() skips a name already written,
                // so a subclass field hides a superclass field with the same name.
                var type: Class<*>? = value.javaClass
                while (type != null && type != Any::class.java) {
                    for (field in type.declaredFields) {
                        if (Modifier.isStatic(field.modifiers) || field.isSynthetic || has(field.name)) continue
                        // Private fields, such as a data class's properties, must be made
                        // accessible before get can read them.
                        field.isAccessible = true
                        put(field.name, toJson(field.get(value)))
                    }
                    type = type.superclass
                }
            }
        }
    }
}
