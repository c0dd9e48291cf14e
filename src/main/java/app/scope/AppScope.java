package app.scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope that app-wide stores run their work in.
 */
public interface AppScope extends CoroutineScope {
}
