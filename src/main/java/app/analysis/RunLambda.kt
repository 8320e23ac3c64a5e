/*
 * Runs one analysis request as a suspend function that returns a RequestResult. It checks the
 * folder id and media hashes, runs on-device and hybrid analyses locally, and uploads whatever
 * media must reach the server. Hybrid media that did not resolve is repackaged into retry analyses
 * and sent to the server along with the server-based analyses. Status changes are posted to the
 * listener throughout.
 */
package app.analysis

import app.async.SdkEntry
import app.logging.TelemetryEvent
import app.media.upload.MediaUploadRequest
import com.calnevia.live.analysis.entity.Analysis
import com.calnevia.live.analysis.entity.AnalysisResult
import com.calnevia.live.analysis.entity.RequestResult
import errors.ValidationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resolution.ResolutionStatus

class RunLambda(
    private val runner: AnalysisRequestRunner,
    private val request: MediaUploadRequest,
    private val statusUpdater: MediaUploadRequest.UploadListener
) : suspend () -> RequestResult {

    override suspend fun invoke(): RequestResult {
        runner.validateFolderId(request)
        // Status changes reach the listener on the main thread
        val updateStatus: (MediaUploadRequest.UploadStatus) -> Unit = { status ->
            CoroutineScope(Dispatchers.Main).launch(block = StatusUpdateLambda(statusUpdater, status))
        }
        // Each mode list keeps the request's original analysis order.
        val serverAnalyses = request.analyses.filter { it.mode == Analysis.AnalysisMode.SERVER_BASED }
        val hybridAnalyses = request.analyses.filter { it.mode == Analysis.AnalysisMode.HYBRID }
        val onDeviceAnalyses = request.analyses.filter { it.mode == Analysis.AnalysisMode.ON_DEVICE }
        // A single media item that fails its hash check aborts the whole request before anything
        // is logged, run or uploaded.
        request.analyses.flatMap { it.mediaList }.forEach { media ->
            if (!media.isHashValid()) {
                throw IllegalStateException("Media files validation failed")
            }
        }
        runner.logger.logWithContext(
            TelemetryEvent.EventType.ANALYSIS_REQUEST_RUN,
            TelemetryEvent.Data(requestData = runner.buildResultData(request))
        )
        // On-device analyses are run and awaited before the hybrid ones start, and both report
        // progress through updateStatus.
        val onDeviceResults = runner.runAnalyses(updateStatus, onDeviceAnalyses)
        val hybridResults = runner.runAnalyses(updateStatus, hybridAnalyses)
        val serverMedia = serverAnalyses.flatMap { it.mediaList }
        // The upload list is all media of the server-based analyses, plus whatever
        // getMediaToUpload picks from the hybrid results, plus on-device media only when on-device
        // upload is enabled.
        val mediaToUpload = serverMedia +
            runner.getMediaToUpload(hybridResults, request.media.toSet()) +
            (if (SdkEntry.isOnDeviceMediaUploadEnabled()) runner.expandMediaList(onDeviceAnalyses) else emptyList())

        val outcome: Pair<String?, List<AnalysisResult>> = run {
            // With nothing to upload, no folder is created, so folderId is null and only the local
            // results are returned.
            if (mediaToUpload.isEmpty()) {
                return@run null to (onDeviceResults + hybridResults)
            }
            // The readiness check happens only when there is something to upload, and it fails the
            // request with ValidationException.
            if (!runner.service.isReady()) {
                throw ValidationException()
            }
            val (folderId, uploadedMedia) = runner.uploadMedia(
                mediaToUpload,
                request.metaData,
                request.uploadId,
                updateStatus
            )
            val succeededResults = ArrayList<AnalysisResult>()
            val retryAnalyses = ArrayList<Analysis>()
            for (result in hybridResults) {
                // Media whose resolution is anything other than SUCCESS ends up in failedMedia,
                // and the rest ends up in succeededMedia.
                val (failedMedia, succeededMedia) =
                    result.resultMedia.partition { it.resolution != ResolutionStatus.SUCCESS }
                // Media without a successful resolution gets a new analysis for the server
                val analysis = if (failedMedia.isNotEmpty()) {
                    // The retry keeps the result's type, mode and params, but only the failed
                    // items' source media, with null ones dropped. The succeeded media stays
                    // attached as resultMedia.
                    Analysis(
                        result.type,
                        result.mode,
                        failedMedia.mapNotNull { it.sourceMedia.media },
                        result.params ?: emptyMap()
                    ).apply { resultMedia = succeededMedia }
                } else {
                    // A hybrid result with no failed media, including one with an empty
                    // resultMedia, is kept as it is and needs no server work.
                    succeededResults.add(result)
                    null
                }
                if (analysis != null) {
                    retryAnalyses.add(analysis)
                }
            }
            // For example, an upload of only on-device media with every hybrid item succeeded
            // still yields a folderId, but no server analysis is added.
            if (serverAnalyses.isEmpty() && retryAnalyses.isEmpty()) {
                return@run folderId to (onDeviceResults + succeededResults)
            }
            updateStatus(MediaUploadRequest.UploadStatus.Idle)
            val serverResults = runner.addServerAnalyses(serverAnalyses + retryAnalyses, folderId, uploadedMedia)
            // The final list has the server results first, then the succeeded hybrid results, then
            // the on-device results.
            folderId to (runner.runWithTimeout(folderId, serverResults, uploadedMedia) + succeededResults + onDeviceResults)
        }

        val (folderId, results) = outcome
        // Cleanup runs only after the run block finishes normally, so any exception thrown earlier
        // skips it.
        runner.cleanUpMedia(request.media)
        // The overall resolution is the highest ResolutionStatus among the results, and an empty
        // result list yields FAILED.
        val resolution = results.maxOfOrNull { it.resolution } ?: ResolutionStatus.FAILED
        return RequestResult(folderId, resolution, results)
    }
}
