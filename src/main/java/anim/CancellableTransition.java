/*
 * Single method, so a lambda or method reference can implement it.
 */
package anim;

/**
 * A running transition that can be stopped before it ends.
 */
public interface CancellableTransition {
    void cancel();
}
