/*
 * Anything that can write itself out as a byte array.
 */
package messages;

/** A message that is written as protobuf bytes. */
public interface ProtoMessage {
    byte[] toByteArray();
}
