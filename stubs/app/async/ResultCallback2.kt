// Stand-in for the face-liveness SDK's ResultCallback2 (absent from the tree): the success/error callback of
// SdkEntry.init.
package app.async

import errors.AnalysisException

interface ResultCallback2<T> {
    fun onSuccess(result: T)
    fun onError(ex: AnalysisException)
}
