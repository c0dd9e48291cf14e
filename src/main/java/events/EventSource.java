/*
 * Implementations supply only a name string.
 */
package events;

/**
 * Something that sends ad events, named for logs.
 */
public interface EventSource {
    String getName();
}
