/*
 * Adapts lambdas to ResultCallback2: onError forwards to onFailure and onSuccess to the matching
 * lambda, while onStatusChanged is only stored here.
 */
package app.async

import errors.AnalysisException

class ResultCallback3(
    @JvmField val onSuccess: (Any) -> Unit,
    @JvmField val onFailure: (AnalysisException) -> Unit,
    @JvmField val onStatusChanged: (String) -> Unit,
) : ResultCallback2<Any> {
    override fun onError(error: AnalysisException) {
        onFailure.invoke(error)
    }

    override fun onSuccess(result: Any) {
        // This resolves to the lambda property, not to this method, so there is no recursion.
        onSuccess.invoke(result)
    }
}
