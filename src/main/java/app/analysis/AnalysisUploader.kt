/*
 * Runs a liveness analysis request from start to finish: first on-device analyses, then media
 * upload to a server folder, then server analyses, then waiting for their results. `analyze`
 * drives the steps in a fixed order: run on-device checks; choose the media to upload from their
 * results; create or reuse a folder and upload to it; register analyses against the uploaded media
 * ids; poll for results. Derived media (best-shot photos and zipped frame sets) come from
 * `createDerivedMedia`. Derived files that no on-device result claimed are held in one mutable
 * set, which is uploaded and then deleted once results arrive.
 */
package app.analysis

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.async.CallbackFactory
import app.async.SdkEntry
import com.calnevia.live.analysis.entity.Analysis
import com.calnevia.live.analysis.entity.Analysis.AnalysisType.BIOMETRY
import com.calnevia.live.analysis.entity.Analysis.AnalysisType.DOCUMENTS
import com.calnevia.live.analysis.entity.Analysis.AnalysisType.QUALITY
import com.calnevia.live.analysis.entity.Analysis.UploadStrategy.UPLOAD_BEST_SHOT
import com.calnevia.live.analysis.entity.Analysis.UploadStrategy.UPLOAD_COMPRESSED
import com.calnevia.live.analysis.entity.Analysis.UploadStrategy.UPLOAD_NOTHING
import com.calnevia.live.analysis.entity.Analysis.UploadStrategy.UPLOAD_ORIGINAL
import com.calnevia.live.analysis.entity.AnalysisResult
import com.calnevia.live.analysis.entity.SourceMedia
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveAbstractMedia.PureLiveDocumentPhoto
import com.calnevia.live.core.model.PureLiveAbstractMedia.PureLiveShotSet
import com.calnevia.live.core.model.PureLiveAbstractMedia.PureLiveVideo
import app.settings2.AppConfig
import errors.AnalysisException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import app.logging.PureLogger
import app.logging.TelemetryEvent
import app.settings.MediaTag.PhotoSelfie
import app.settings.MediaTag.VideoSelfieScan
import network.CancelableRequest
import network.MediaUploadProgressCallback
import pure.live.network.PureLiveService
import app.liveness.OnDeviceAnalysis
import analysis.api.AnalysesRequest
import status.ResolutionStatus.FAILED
import status.ResolutionStatus.SUCCESS
import tasks.executeRequest
import app.media.upload.MediaUploadRequest
import app.media.upload.MediaUploadRequest.UploadListener
import app.media.upload.MediaUploadRequest.UploadStatus
import app.util3.FileHelper
import java.io.FileInputStream

internal class AnalysisUploader(
    private val service: PureLiveService,
    private val ozLogger: PureLogger,
    private val onDeviceAnalyzer: OnDeviceAnalysis,
    private val config: AppConfig,
    private val coroutineScope: CoroutineScope,
    private val fileHelper: FileHelper,
) {

    companion object {
        /**
         * Upper bound, in milliseconds, on waiting for server results; 120,000 ms is two minutes.
         */
        private const val RESULTS_TIMEOUT_MS = 120_000L
        /**
         * Videos at or above this size in bytes are compressed before upload; a 12,000,000-byte
         * video is compressed, a 9,000,000-byte one is not.
         */
        private const val COMPRESSION_THRESHOLD_BYTES = 10_000_000L
    }

    /**
     * Flattens the request into a telemetry record: each analysis becomes its type, mode and media
     * ids; each media item becomes its tag (empty string when null), file path and id.
     */
    private fun MediaUploadRequest.buildResultData() =
        TelemetryEvent.EventContext.AnalysisRequest(
            analyses.map { TelemetryEvent.EventContext.AnalysisRequest.AnalysisData(it.type.name, it.mode.name, it.mediaList.map { it.id }) },
            media.map { TelemetryEvent.EventContext.AnalysisRequest.MediaData(it.tag?.name ?: "", it.mediaFile.path, it.id) },
            metaData,
            uploadId
        )

    /**
     * When the server results don't arrive within `RESULTS_TIMEOUT_MS`, `withTimeout` cancels the
     * wait with a timeout exception.
     */
    private suspend fun runWithTimeout(
        folderId: String,
        metaData: Map<String, String>,
        analysesAlreadyCreated: List<Analysis>
    ) = withTimeout(RESULTS_TIMEOUT_MS) {
        ServerResultsWaiter(folderId, metaData, this@AnalysisUploader).waitForResults(analysesAlreadyCreated)
    }

    /**
     * Turns on-device results into the list of media to upload, then appends every derived file in
     * `mediaToDelete` that no result claimed. It removes claimed sources from that same set, so
     * the set later deleted by `analyze` shrinks as a side effect.
     */
    private suspend fun List<AnalysisResult>.applyLivenessScores(mediaToDelete: MutableSet<PureLiveAbstractMedia>): List<PureLiveAbstractMedia> {
        return flatMap { ar ->
            ar.resultMedia.mapNotNull { media ->
                var sourceMedia: PureLiveAbstractMedia? = null
                // With no strategy, `sourceMedia` stays null and the media is dropped; its source
                // also stays in the delete set.
                val strategy = ar.analysis?.strategy
                if (strategy != null) {
                    media.sourceMedia.ozMedia?.also {
                        mediaToDelete.remove(it)
                        sourceMedia =
                            if (it.isVideo && media.resolution == SUCCESS && ar.resolution != FAILED) {
                                when (strategy) {
                                    UPLOAD_ORIGINAL -> it
                                    UPLOAD_NOTHING -> null
                                    // If compression fails, the original video is uploaded.
                                    UPLOAD_COMPRESSED -> runCatching {
                                        fileHelper.compressVideo(it)
                                    }.getOrDefault(it)
                                    // When a best-shot photo can't be made, the full video is
                                    // used.
                                    UPLOAD_BEST_SHOT -> (it as? PureLiveVideo)?.toBestShotPhoto() ?: it
                                }
                            } else it
                    }
                }
                sourceMedia?.also {
                    // Adds the on-device confidence as a string, or an empty string when there is
                    // no score, by building a new map that replaces any earlier value for the key.
                    it.metaData = it.metaData + mapOf("on-device-liveness-confidence" to (media.confidenceScore?.toString()?:""))
                }
            }
        } + mediaToDelete
    }

    /**
     * Sends all analyses in one request, each tagged with its list position as "index". The
     * returned ids are matched back by that index, falling back to position in the response. An
     * analysis whose id can't be found gets a null key, and entries with the same key collapse to
     * the last one.
     */
    private suspend fun List<Analysis>.submitAnalyses(uploadId: String, sourceMedia: List<SourceMedia>): Map<String?, Analysis> {
        return mapIndexed { index: Int, it: Analysis ->
            val relatedSourceMedia = sourceMedia.filter { sm -> it.mediaList.contains(sm.ozMedia) }
            AnalysesRequest.AnalyseRequest(
                it.type.name,
                metaData = mapOf("index" to index),
                media = relatedSourceMedia.mapNotNull { it.mediaId },
                params = it.params
            )
        }.let { AnalysesRequest(it) }
            .let { service.addFolderAnalyzes(uploadId, it) }
            .let { results ->
                mapIndexed { index: Int, it: Analysis ->
                    val result = results.find { r -> r.metaData?.get("index") == index } ?: results.getOrNull(index)
                    result?.analyseId to it
                }
            }.toMap()
    }

    private suspend fun prepareMediaUploads(
        mediaList: List<PureLiveAbstractMedia>,
        metaData: HashMap<String, String>,
        folderId: String?,
        onProgress: (Int) -> Unit
    ): Pair<String, List<SourceMedia>> {

        // A null folder id creates a new folder from the request metadata; otherwise the given
        // folder is reused.
        val foId = folderId ?: service.addFolder(metaData).folderId
        // Media already in the folder are read first, so the upload can skip files with the same
        // original name.
        val sources = service.getFolder(foId).media

        // Adds derived media for each item, keeps only the first item for each file name, drops
        // names already in the folder, and compresses large videos, keeping the original if
        // compression fails.
        val validMediaList = mediaList.flatMap { listOf(it) + createDerivedMedia(it) }
            .distinctBy { it.mediaFile.name }
            .filterNot { sources.map { f -> f.originalName }.contains(it.mediaFile.name) }
            .map { if (it.isVideo && it.mediaFile.length() >= COMPRESSION_THRESHOLD_BYTES) runCatching { fileHelper.compressVideo(it) }.getOrDefault(it) else it }

        val uploadedMedia = validMediaList.mapIndexedNotNull { index: Int, media: PureLiveAbstractMedia ->

            service.uploadMedia(foId, media, object :
                MediaUploadProgressCallback {
                override fun onProgressChanged(
                    uploadedBytes: Long,
                    totalBytes: Long,
                    fileName: String
                ) {
                    // Overall progress across all files, in percent
                    val fileProgress = if (totalBytes > 0) uploadedBytes * 100 / totalBytes else 0L
                    // Each file counts for an equal share of the total. With 3 files, the second
                    // (index 1) at 50% gives (100 + 50) / 3 = 50 percent.
                    onProgress(((index * 100 + fileProgress) / validMediaList.size).toInt())
                }
            })
        }

        // Returns the folder id together with records for both existing and new media. Each record
        // is linked to a local media item by file name, and is null when no item in `mediaList`
        // has that name. Uploads that returned null are not included.
        return foId to (sources + uploadedMedia).map { uploadedMedia ->
            SourceMedia(
                mediaList.find { it.mediaFile.name == uploadedMedia.originalName },
                uploadedMedia.mediaId,
                uploadedMedia.mediaType,
                uploadedMedia.tags,
                uploadedMedia.originalName
            )
        }
    }

    /**
     * Reports Idle before each analysis. Any exception is turned into an error result for that
     * analysis, so one failure does not stop the others. DOCUMENTS always ends up as such an error
     * result.
     */
    private fun ArrayList<Analysis>.runAnalyses(onStatus: (UploadStatus) -> Unit): List<AnalysisResult> {
        return map { analysis ->
            onStatus(UploadStatus.Idle)
            runCatching {
                when (analysis.type) {
                    BIOMETRY -> onDeviceAnalyzer.analyzeBiometry(analysis)
                    QUALITY -> onDeviceAnalyzer.analyzeQuality(analysis)
                    DOCUMENTS -> throw AnalysisException("Not supported")
                }
            }.getOrElse {
                AnalysisResult(it, analysis)
            }
        }
    }

    /**
     * Gathers derived media for every media item of every analysis. These are the files `analyze`
     * treats as temporary.
     */
    private fun List<Analysis>.expandMediaList() = flatMap { analysis ->
        analysis.mediaList.flatMap { createDerivedMedia(it) }
    }

    /**
     * Deletion errors are swallowed per file, so one failure doesn't stop the rest.
     */
    private fun Set<PureLiveAbstractMedia>.deleteFiles() = forEach { runCatching{it.mediaFile.delete()} }

    private fun validateFolderId(request: MediaUploadRequest) {
        // A null id passes and means a new folder; only an id that is present but blank is
        // rejected.
        if (request.uploadId?.isBlank() == true) throw AnalysisException("Please provide a non-empty folderId. Note that the setFolderId method is only required when you intend to add media to a specific folder.")
    }

    fun analyze(analysisRequest: MediaUploadRequest, listener: UploadListener): CancelableRequest {

        return coroutineScope.executeRequest(
            {
                validateFolderId(analysisRequest)

                fun onStatus(status: UploadStatus) {
                    listener.onUploadStatusChanged(status)
                }

                // A copy, so the extension methods work on an `ArrayList` without touching the
                // request's own list.
                val analyses = ArrayList(analysisRequest.analyses)

                val mediaToAnalyse = analyses.expandMediaList().toMutableSet()

                // On-device analysis must run before upload, because its results decide which
                // files are sent and in what form.
                val mediaToUpload = analyses.runAnalyses(::onStatus).applyLivenessScores(mediaToAnalyse)

                val (uploadId, sourceMediaRecords) = prepareMediaUploads(
                    mediaToUpload,
                    analysisRequest.metaData,
                    analysisRequest.uploadId,
                    {p-> onStatus(UploadStatus.Upload(p))}
                )

                onStatus(UploadStatus.RequestAnalyses)

                // Analyses are registered only after the upload, since they refer to the media ids
                // the upload returned.
                val analysesAlreadyCreated = analyses.submitAnalyses(uploadId, sourceMediaRecords)

                onStatus(UploadStatus.ProcessAnalyses)

                val results = runWithTimeout(uploadId, analysisRequest.metaData, analysesAlreadyCreated.values.toList())

                // Temporary files are deleted only after results arrive. An earlier failure or
                // timeout leaves them on disk.
                mediaToAnalyse.deleteFiles()

                // Errors go through the logger first, and whatever `sendError` returns is passed
                // to `onError`.
                ozLogger.sendEvent(analysisRequest.buildResultData())
                onStatus(UploadStatus.Completed(results))
                listener.onSuccess(results)
            },
            CallbackFactory.create(
                { th: Throwable -> listener.onError(ozLogger.sendError(th)) },
                { listener.onCancelled() }
            )
        )

    }

    /**
     * Yields up to two derived items for a video: a best-shot photo when tracking is on and a
     * best-shot path exists, and a zipped set of frames when offline mode is allowed. Non-video
     * input yields an empty list.
     */
    fun createDerivedMedia(it: PureLiveAbstractMedia): List<PureLiveAbstractMedia> {
        return listOfNotNull(
            if (config.isTrackingEnabled && it is PureLiveVideo && it.bestShotPath != null)
                PureLiveDocumentPhoto(PhotoSelfie, it.bestShotPath, mapOf("supp_frame_type" to "supp_bestshot"))
            else null,
            if(config.isOfflineAllowed && it is PureLiveVideo) kotlin.runCatching {
                // The retriever reads through the file descriptor of a stream that is closed once
                // `setDataSource` returns.
                val mediaMetadataRetriever = MediaMetadataRetriever().apply {
                    FileInputStream(it.videoPath).use { stream -> setDataSource(stream.fd) }
                }
                val framesList: List<Bitmap> = try {
                    // The duration metadata is in milliseconds, and multiplying by 1000 gives
                    // microseconds, the unit `getFrameAtTime` takes. For a 10,000 ms video, frames
                    // are taken at 0, at 4,000,000 µs (VideoSelfieScan, divided by 2.5) or
                    // 5,000,000 µs (otherwise), and at 10,000,000 µs. A missing duration gives
                    // three requests at time 0.
                    val videoLengthInMilliseconds =
                        (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000
                    listOf(
                        0L,
                        (videoLengthInMilliseconds / (if(it.tag == VideoSelfieScan) 2.5 else 2.0)).toLong(),
                        videoLengthInMilliseconds
                    ).mapNotNull { mediaMetadataRetriever.getFrameAtTime(it, MediaMetadataRetriever.OPTION_CLOSEST) }
                } finally {
                    // Released in `finally`, so the retriever is freed even when frame extraction
                    // throws.
                    mediaMetadataRetriever.release()
                }
                framesList.map {
                    // Each frame is scaled to 240×320 without filtering before zipping.
                    Bitmap.createScaledBitmap(it, 240, 320, false)
                }.let { FileHelper.zipBitmaps(SdkEntry.requireAppContext(), it) }
            }.getOrNull()?.takeIf { it.exists() && it.length()>0 }?.let { file ->
                PureLiveShotSet(it.tag, file.absolutePath, emptyList(), mapOf("supp_frame_type" to "supp_ondeviceframe"))
            } else null
        )
    }
}
