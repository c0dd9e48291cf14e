/*
 * Adapts a Kotlin Lazy to the AdConfig2 interface by passing both of its calls through.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValues {

    private LazyValues() {
    }

    /**
     * The initializer runs once, on the first getValue, under a lock.
     */
    public static AdConfig2 create(Function0<?> initializer) {
        // LazyKt.lazy with no mode argument is synchronized, so concurrent first calls run the
        // initializer once and all see its result.
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new AdConfig2() {
            @Override
            public Object getValue() {
                // If the initializer throws, nothing is stored and a later call runs it again.
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
