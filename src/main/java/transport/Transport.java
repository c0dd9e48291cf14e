/*
 * Implementations write length bytes from offset, treated according to type.
 */
package transport;

/** Writes data and reports to a callback as it goes. */
public interface Transport {
    void write(byte[] bytes, int offset, int length, TransportType type, Object callback);
}
