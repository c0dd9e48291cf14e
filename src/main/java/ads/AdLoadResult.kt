/*
 * Implementations supply the flow, and collectors react when it emits true.
 */
package ads

import kotlinx.coroutines.flow.Flow

/** What an ad player renders into; its flow turns true when the renderer is gone. */
interface AdLoadResult {
    val eventFlow: Flow<Boolean>
}
