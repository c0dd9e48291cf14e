/*
 * The first eight bytes, read big-endian, form the high half of the UUID, and the next eight form
 * the low half.
 */
package app.utils

import com.google.protobuf.ByteString
import java.nio.ByteBuffer
import java.util.UUID

/** Reads the 16 bytes of an object id as a UUID. */
fun ByteString.toUUID(): UUID {
    val buffer = ByteBuffer.wrap(toByteArray())
    return UUID(buffer.long, buffer.long)
}
