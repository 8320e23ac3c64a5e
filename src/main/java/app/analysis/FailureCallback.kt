/*
 * Handles a failed analysis request by logging the exception's message and stack trace, clearing
 * the logger's app id, then reporting the exception through the listener's onError.
 */
package app.analysis

import app.media.upload.MediaUploadRequest
import errors.AnalysisException

public class FailureCallback(
    private val runner: AnalysisRequestRunner,
    private val statusUpdater: MediaUploadRequest.UploadListener
) : Function1<AnalysisException, Unit> {
    override fun invoke(e: AnalysisException) {
        runner.logger.logError(
            "Analysis request failure - ${e.message}, trace - ${e.stackTraceToString()}"
        )
        runner.logger.setAppId(null)
        statusUpdater.onError(e)
    }
}
