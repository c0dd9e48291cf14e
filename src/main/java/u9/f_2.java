/*
 * An implementer receives each step's factor and the focus point in view pixels.
 */
package u9;

/**
 * Told of every pinch step of an editor image.
 */
public interface f_2 {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
