package workspec

import work.Constraints
import work.Data

/** The state of a piece of work. */
enum class WorkState { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

/** How a retried work request backs off. */
enum class BackoffPolicy { EXPONENTIAL, LINEAR }

/** What an expedited work request does when the app is out of quota. */
enum class OutOfQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }

/** Everything stored about one work request. */
class WorkSpec(
    @JvmField val id: String,
    @JvmField var state: WorkState = WorkState.ENQUEUED,
    @JvmField val workerClassName: String,
    @JvmField var inputMergerClassName: String? = null,
    @JvmField var input: Data = Data(),
    @JvmField var output: Data = Data(),
    @JvmField var initialDelay: Long = 0L,
    @JvmField var intervalDuration: Long = 0L,
    @JvmField var flexDuration: Long = 0L,
    @JvmField var constraints: Constraints = Constraints(),
    @JvmField var runAttemptCount: Int = 0,
    @JvmField var backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL,
    @JvmField var backoffDelayDuration: Long = 30_000L,
    @JvmField var lastEnqueueTime: Long = -1L,
    @JvmField var minimumRetentionDuration: Long = 0L,
    @JvmField var scheduleRequestedAt: Long = -1L,
    @JvmField var expedited: Boolean = false,
    @JvmField var outOfQuotaPolicy: OutOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    @JvmField var periodCount: Int = 0,
    @JvmField val generation: Int = 0,
    @JvmField var nextScheduleTimeOverride: Long = Long.MAX_VALUE,
    @JvmField var nextScheduleTimeOverrideGeneration: Int = 0,
    @JvmField val stopReason: Int = -256,
    @JvmField var traceTag: String? = null,
    @JvmField var backoffOnSystemInterruptions: Boolean? = null,
)
