/*
 * Holds a kotlin Lazy whose lambda returns SharedStore.shared on the first getValue call.
 */
package sdk;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StoreHolder {
    /** The process-wide store, made on first use. */
    public static final Lazy<SharedStore> lazyStore = LazyKt.lazy(() -> SharedStore.shared);

    private StoreHolder() {
    }
}
