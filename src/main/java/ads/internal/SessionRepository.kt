/*
 * A single method that returns the session's token data as protobuf bytes.
 */
package ads.internal

import com.google.protobuf.ByteString

/**
 * The SDK session: the session token data the server handed out, empty until one arrives.
 */
interface SessionRepository {
    fun getData(): ByteString
}
