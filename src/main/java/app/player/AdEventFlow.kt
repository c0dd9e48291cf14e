package app.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** A state flow seen as events: a repeated state is not delivered twice in a row. */
fun <T> Flow<T>.toAdEventFlow(): Flow<T> = distinctUntilChanged()
