/*
 * Holds one WorkResult, created with each instance, on a DatabaseConnector base.
 */
package tracing

import worker.WorkResult

internal class ResultHolder : DatabaseConnector() {
    val result: WorkResult = WorkResult()
}
