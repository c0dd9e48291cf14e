/*
 * Two init steps: one sends the native configuration as bytes to its config source, and the other
 * builds the session store on the file store's IO dispatcher.
 */
package app.ads3

import ads.internal.ConfigRepository
import ads.internal.SessionStoreCoroutine
import kotlinx.coroutines.withContext

internal suspend fun sendNativeConfiguration(owner: ModuleInitOwner) {
    // Throws if the repository is not a ConfigRepository.
    val sessionRepository = owner.sessionRepository as ConfigRepository

    val nativeConfigSource = sessionRepository.getNativeConfigSource()
    val configBytes = sessionRepository.getNativeConfiguration().toByteString()

    nativeConfigSource.send(configBytes)
}

internal suspend fun initSessionStore(owner: ModuleInitOwner) {
    val fileStoreWrapper = owner.adViewBinder.fileStore
    withContext(fileStoreWrapper.ioContext.dispatcher) {
        SessionStoreCoroutine(fileStoreWrapper)
    }
}
