/*
 * Decorates another intent factory: it builds the intent through the delegate, then adds the
 * configured flags on top of any flags the intent already has.
 */
package app.ads3

import android.content.Intent

internal class FlaggedIntentCreation(
        private val delegate: IntentFactory,
        private val flags: Int,
) : IntentFactory {
    override fun createIntent(url: String, packageName: String?, className: String?, extras: Map<*, *>?): Intent {
        val intent = delegate.createIntent(url, packageName, className, extras)
        if (flags != 0) {
            intent.addFlags(flags)
        }
        return intent
    }

}
