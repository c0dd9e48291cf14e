package app.serialization;

import app.serial.SerialDescriptor;

import app.serial.encoding.Writable;

/**
 * Encodes an object with the given encoder.
 */
public interface Serializer {
    /**
     * Writes {@code value} to {@code encoder}.
     * @param encoder the instance to write to.
     * @param value the entity to serialize.
     */
    void serialize(Writable encoder, Object value);

    /**
     * Returns the descriptor for this serializer.
     */
    SerialDescriptor getDescriptor();
}
