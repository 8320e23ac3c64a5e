/*
 * Handles a finished analysis request by logging the RequestResult as an ANALYSIS_REQUEST_RESULT
 * telemetry event, clearing the logger's app id, then handing the result to the listener's
 * onResult.
 */
package app.analysis

import app.logging.TelemetryEvent
import app.media.upload.MediaUploadRequest
import com.calnevia.live.analysis.entity.RequestResult

public class ResultCallback2(
    private val runner: AnalysisRequestRunner,
    private val statusUpdater: MediaUploadRequest.UploadListener
) : Function1<RequestResult, Unit> {
    override fun invoke(it: RequestResult) {
        runner.logger.logWithContext(
            TelemetryEvent.EventType.ANALYSIS_REQUEST_RESULT,
            TelemetryEvent.Data(result = it)
        )
        runner.logger.setAppId(null)
        statusUpdater.onResult(it)
    }
}
