/*
 * Defers reading the provider's context until first access, then keeps that value, null included.
 */
package app.galtarel

import app.context.ContextProvider
import android.content.Context

class LazyContext(
    val contextProvider: ContextProvider
) {

    val lazyValue: Lazy<Context?> = lazy { contextProvider.context }
}
