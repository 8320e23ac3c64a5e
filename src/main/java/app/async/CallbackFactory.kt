/*
 * Builds a ResultCallback3 from success and failure lambdas, and fills its status slot with
 * StatusChangeIgnorer so status updates are dropped.
 */
package app.async

import errors.AnalysisException

object CallbackFactory {
    @JvmStatic
    fun create(
        onSuccess: (Any) -> Unit,
        onFailure: (AnalysisException) -> Unit
    ): ResultCallback3 {
        return ResultCallback3(
            onSuccess = onSuccess,
            onFailure = onFailure,
            onStatusChanged = StatusChangeIgnorer,
        )
    }
}
