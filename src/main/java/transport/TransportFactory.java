package transport;

/** Marker for objects that make event transports. */
public interface TransportFactory {
}
