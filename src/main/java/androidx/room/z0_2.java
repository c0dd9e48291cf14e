package androidx.room;

import java.util.List;

/**
 * Init task of a store that runs its migrations; kind 1 runs them all in order.
 */
public final class z0_2 {
    public final List<?> migrations;
    public final Object completion;
    public final int kind;

    public z0_2(List<?> migrations, Object completion, int kind) {
        this.migrations = migrations;
        this.completion = completion;
        this.kind = kind;
    }
}
