/*
 * A single-method lookup from a number object to its matching constant object.
 */
package app.config2;

/** Maps a wire number to its constant. */
public interface EventHandler {
    Object p(Object number);
}
