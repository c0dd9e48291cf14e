/*
 * Single-method listener told that a codec input buffer is free.
 */
package codec;

/** Told when the codec has an input buffer free. */
public interface OnBufferAvailableListener {
    void onInputBufferAvailable();
}
