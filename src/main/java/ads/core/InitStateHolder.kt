/*
 * Process-wide holder of the initialization state behind synchronized accessors, plus a separate
 * last-result flag.
 */
package ads.core

object InitStateHolder {
    @JvmField
    var lastInitResult: Boolean? = null

    private var state: InitState = InitState.NOT_INIT

    @Synchronized
    fun getState(): InitState = state

    @Synchronized
    fun setState(state: InitState) {
        this.state = state
    }
}
