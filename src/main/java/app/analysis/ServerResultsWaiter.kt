/*
 * Polls the analysis service for the request's folder until no entry reports processing. It then
 * turns each server entry into an AnalysisResult, matched to a local analysis by analyseId. Each
 * local media item is paired with its uploaded SourceMedia and the server's per-media spoofing
 * score. An error is attached only when the status is FAILED.
 */
package app.analysis

import app.android.gson
import com.calnevia.live.analysis.entity.Analysis
import com.calnevia.live.analysis.entity.Analysis.AnalysisMode
import com.calnevia.live.analysis.entity.Analysis.AnalysisType
import com.calnevia.live.analysis.entity.AnalysisResult
import com.calnevia.live.analysis.entity.AnalysisResult.AnalysisError
import com.calnevia.live.analysis.entity.ResultMedia
import com.calnevia.live.analysis.entity.SourceMedia
import kotlinx.coroutines.delay
import resolution.ResolutionStatus

private class ServerResultsWaiter(
    private val runner: AnalysisRequestRunner,
    private val requestId: String,
    private val analyses: Map<String, Analysis>,
    private val sourceMedia: List<SourceMedia>
) {

    suspend fun waitForServerResults(): List<AnalysisResult> {
        // Waits 2 seconds before the first query; the loop uses the same interval between queries.
        delay(2000)
        var responses = runner.service.getAnalyzesForFolder(
            folderUuid = requestId
        )
        // Exits only when no entry has isProcessing set, so an empty list ends polling at once.
        while (responses.any { it.isProcessing }) {
            delay(2000)
            responses = runner.service.getAnalyzesForFolder(
                folderUuid = requestId
            )
        }
        // if all jobs finished, return the response
        return responses.map {

            val analysis = analyses[it.analyseId]

            // Case-insensitive match against enum names; a null or unmatched resolution falls back
            // to FAILED.
            val status = ResolutionStatus.values()
                .firstOrNull { status -> status.name.equals(it.resolution, ignoreCase = true) }
                ?: ResolutionStatus.FAILED

            // With no local analysis or media list, resultsMedia stays null and becomes an empty
            // list in the result.
            val resultsMedia = if (analysis == null || analysis.mediaList == null) {
                null
            } else {
                analysis.mediaList?.map { media ->
                    val sourceUrl = sourceMedia.find { it.media == media }
                    // Picks the server media whose image or video source id equals the paired
                    // source's mediaId; with no paired source it compares against null.
                    val confidenceScoreMedia = it.resultsMedia?.find { media ->
                        media.sourceImageId == sourceUrl?.mediaId || media.sourceVideoId == sourceUrl?.mediaId
                    }
                    ResultMedia(
                        status, analysis.type, false,
                        sourceUrl ?: SourceMedia(media),
                        confidenceScoreMedia?.resultsData?.confidenceSpoofing?.toFloat()
                    )
                }.orEmpty() + analysis.resultMedia
            }

            val analysisType = analysis?.type ?: AnalysisType.QUALITY
            val analysisMode = analysis?.mode ?: AnalysisMode.SERVER_BASED

            // Biometry uses only confidenceBiometry. Other types prefer confidenceSpoofing and
            // otherwise take the highest per-media score, e.g. 0.2 and 0.7 give 0.7, or null if
            // there are none.
            val confidenceScore = if (analysis?.type == AnalysisType.BIOMETRY) {
                it.resultsData?.confidenceBiometry
            } else {
                it.resultsData?.confidenceSpoofing ?: resultsMedia?.mapNotNull { it.confidenceScore }
                    ?.maxOrNull()
            }?.toFloat()

            AnalysisResult(
                status,
                analysisType,
                analysisMode,
                resultsMedia.orEmpty(),
                confidenceScore,
                analysisServerId = it.analyseId,
                error = if (status == ResolutionStatus.FAILED) AnalysisError(it.errorMessage, it.errorCode) else null,
                rawResponse = gson.toJson(it)
            )
        }
    }
}
