/*
 * The serializer contract for stores: defaultValue when nothing is stored yet, readFrom to decode
 * the file stream and writeTo to encode a value.
 */
package app.storage

import java.io.FileInputStream

/** Turns a stored value into bytes and back; defaultValue is used when nothing is stored yet. */
interface StoreSerializer<T> {
    fun defaultValue(): T

    fun readFrom(stream: FileInputStream): T

    fun writeTo(t: T, output: StoreOutput)
}
