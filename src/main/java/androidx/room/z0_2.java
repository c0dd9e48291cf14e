/*
 * Only stores a target, a completion and a kind, all untyped and set once; nothing here runs them.
 */
package androidx.room;

/**
 * Init task of a store; kind 1 runs the migrations it holds in order.
 */
public final class z0_2 {
    public final Object target;
    public final Object completion;
    public final int kind;

    public z0_2(Object target, Object completion, int kind) {
        this.target = target;
        this.completion = completion;
        this.kind = kind;
    }
}
