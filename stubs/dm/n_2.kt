// Stand-in for Unity Ads' obfuscated dm.n_2: the offerwall manager's clean-up after a failed show; no offerwall exists here, so it only clears the showing flag.
package dm

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class n_2(private val manager: u_2, completion: Continuation<*>?, arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.b.showing.set(false)
    }
}
