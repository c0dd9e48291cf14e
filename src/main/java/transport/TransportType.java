/*
 * Picks whether written data is handled as raw bytes or as text.
 */
package transport;

/** How a transport treats written data. */
public enum TransportType {
    BYTES,
    TEXT
}
