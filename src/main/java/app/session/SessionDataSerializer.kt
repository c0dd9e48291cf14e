/*
 * Stores SessionData as UTF-8 JSON through the default Json instance and builds a fresh session
 * when nothing is stored.
 */
package app.session

import app.storage.CorruptionException
import app.storage.StoreOutput
import app.storage.StoreSerializer

import java.io.FileInputStream

import kotlinx.serialization.json.Json

class SessionDataSerializer(private val sessionGenerator: GetLimitedSessionToken) :
    StoreSerializer<SessionData> {
    override fun writeTo(t: SessionData, output: StoreOutput) {
        output.write(Json.encodeToString(SessionData.serializer(), t).toByteArray())
    }

    override fun defaultValue(): SessionData = SessionData(sessionDetails = sessionGenerator.generateSession(null))

    /**
     * Any failure, such as malformed JSON, a missing sessionDetails field or an unknown key that
     * the default Json rejects, surfaces as CorruptionException with the cause attached.
     */
    override fun readFrom(stream: FileInputStream): SessionData {
        try {
            return Json.decodeFromString(
                SessionData.serializer(), stream.readBytes().decodeToString())
        } catch (exception: Exception) {
            throw CorruptionException("Cannot parse session data", exception)
        }
    }
}
