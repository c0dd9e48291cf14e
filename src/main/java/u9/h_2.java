/*
 * An implementer receives each step's offset in view pixels.
 */
package u9;

/**
 * Told of every drag step of an editor image.
 */
public interface h_2 {
    void onDrag(float dx, float dy);
}
