/*
 * Immutable record of one application-not-responding event: its stack signature and frames,
 * timing, exit reason, process label and sequence.
 */
package ads.core

internal data class AnrReport(
    val signature: String,
    val compactStack: String,
    val stackDepth: Int,
    val topSdkFrameIndex: Int,
    val topSdkFrame: String,
    val importance: Int,
    val anrTimestampMillis: Long,
    val reportLagMillis: Long,
    val description: String,
    val exitReason: Int,
    val processLabel: String,
    val sequence: Int,
)
