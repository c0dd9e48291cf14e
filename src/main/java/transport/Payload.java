/*
 * Holds one result object of any type; nothing here checks it.
 */
package transport;

/** What a transport produced for one write. */
public final class Payload {
    public final Object content;

    public Payload(Object content) {
        this.content = content;
    }
}
