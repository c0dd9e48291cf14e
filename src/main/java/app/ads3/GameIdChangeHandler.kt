/*
 * Decides whether a game id update should go on to initialization, and logs whether the game id
 * and test mode differ from the previous ones. When the provider has no id, it stores the given id
 * in the repository flow and moves the old label into AppContext.tag. It then updates the session
 * status atomically. It returns false when there is no id to store, or when initialization is
 * already running or finished, and true otherwise.
 */
package app.ads3

import ads.config.InitStatus
import ads.internal.SessionRepository
import ads4.AppContext
import ads4.TestModeState
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

class GameIdChangeHandler(
    private val checkForGameIdAndTestModeChanges: CheckForGameIdAndTestModeChanges,
    private val sessionRepository: SessionRepository,
    private val validateGameId: PricingPolicy,
) {
    fun handleGameIdUpdate(gameId: String?): Boolean {
        // Store the given game id when none is set yet
        val payload2 = validateGameId

        if (payload2.gameIdProvider.get() == null) {
            // With no stored id and no new one, it returns before the status flow is touched.
            if (gameId == null) {
                return false
            }

            (payload2.configHolder.repository).gameIdFlow.update {
                // AppContext.tag keeps the earlier label, which later becomes previous_game_id in
                // the logged events.
                AppContext.tag = AppContext.label
                AppContext.label = gameId
                gameId
            }
        }

        // getAndUpdate swaps atomically and returns the old value, so among concurrent callers
        // only one gets past here. For example, ERROR becomes INITIALIZING and that call
        // continues, while a second caller then sees INITIALIZING and returns false.
        val previousStatus = sessionRepository.statusFlow.getAndUpdate {
            when (it) {
                InitStatus.NOT_INITIALIZED -> InitStatus.INITIALIZING
                InitStatus.INITIALIZING -> InitStatus.INITIALIZING
                InitStatus.INITIALIZED -> InitStatus.INITIALIZED
                InitStatus.ERROR -> InitStatus.INITIALIZING
            }
        }

        when (previousStatus) {
            InitStatus.NOT_INITIALIZED -> {
            }

            InitStatus.INITIALIZING -> {
                return false
            }
            InitStatus.INITIALIZED -> {
                // An already initialized session resets the test mode state and rejects the
                // update.
                TestModeState.reset()
                return false
            }
            InitStatus.ERROR -> {
            }
        }

        val currentGameId = checkForGameIdAndTestModeChanges.gameIdSource.get() ?: "null"
        val previousGameId = AppContext.tag ?: "null"

        val eventData = mapOf(
            "previous_game_id" to previousGameId,
            "game_id" to currentGameId,
        )

        // With no earlier id recorded there is nothing to compare, so neither event is logged.
        if (previousGameId == "null") {
            return true
        }

        if (currentGameId != previousGameId) {
            checkForGameIdAndTestModeChanges.logEvent("native_initialize_game_id_changed", eventData)
        } else {
            checkForGameIdAndTestModeChanges.logEvent("native_initialize_game_id_same", eventData)
        }

        val currentTestMode = TestModeState.testMode
        val previousTestMode = TestModeState.previousTestMode

        val testModeEventData = mapOf(
            "previous_test_mode" to previousTestMode.toString(),
            "test_mode" to currentTestMode.toString(),
        )

        // A changed test mode returns early, with the same true result as the unchanged path.
        if (currentTestMode != previousTestMode) {
            checkForGameIdAndTestModeChanges.logEvent("native_initialize_test_mode_changed", testModeEventData)
            return true
        } else {
            checkForGameIdAndTestModeChanges.logEvent("native_initialize_test_mode_same", testModeEventData)
        }

        return true
    }
}
