/*
 * Single-method callback that receives an untyped value to act on.
 */
package actions;

/**
 * Acts on a value handed to it.
 */
public interface ActionClickListener {
    void onAction(Object value);
}
