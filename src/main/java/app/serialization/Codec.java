package app.serialization;

/**
 * Both a {@link Serializer} and a {@link Deserializer}.
 */
public interface Codec extends Serializer, Deserializer {}
