/*
 * Wraps a Kotlin block so it can run as a SafeRunnable, with a kind number kept alongside.
 */
package ads.core;

import executor.SafeRunnable;

import kotlin.jvm.functions.Function0;

/**
 * Runs a block as a SafeRunnable, so a failure is reported instead of thrown.
 */
public final class BlockTask extends SafeRunnable {
    public final int kind;
    public final Function0<?> block;

    public BlockTask(int kind, Function0<?> block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void doWork() {
        // The block's return value is discarded.
        block.invoke();
    }
}
