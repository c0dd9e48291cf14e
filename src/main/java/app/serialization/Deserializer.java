package app.serialization;

import app.serial.SerialDescriptor;

import app.serial.encoding.Encodable;

/**
 * Decodes an object from the given decoder.
 */
public interface Deserializer {
    /**
     * Reads an object from {@code decoder}.
     * @param decoder the source of the serialized representation.
     * @return the deserialized object.
     */
    Object deserialize(Encodable decoder);

    /**
     * Returns the descriptor for this deserializer.
     */
    SerialDescriptor getDescriptor();
}
