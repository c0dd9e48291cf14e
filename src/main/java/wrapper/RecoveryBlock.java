/*
 * Only holds the renderer as a final, untyped reference, so users cast it.
 */
package wrapper;

/**
 * Holds the renderer that a recovery step acts on.
 */
public final class RecoveryBlock {
    public final Object renderer;

    public RecoveryBlock(Object renderer) {
        this.renderer = renderer;
    }
}
