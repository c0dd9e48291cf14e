/*
 * Keeps the context provider, intent factory, logger and device SDK level an intent factory needs.
 */
package app.ads3

import ads4.ContextProvider
import android.os.Build
import app.logging.Logger

internal class AdIntentFactory(
    private val contextProvider: ContextProvider,
    private val intentCreation: IntentFactory,
    private val logger: Logger,
) {
    private val sdkVersion = Build.VERSION.SDK_INT
}
