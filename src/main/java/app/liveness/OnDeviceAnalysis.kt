/*
 * Runs on-device liveness checks on captured media and turns model scores into an AnalysisResult.
 * Quality analysis pulls frames from videos, shot-set archives or document photos, scores each
 * frame with an image model, takes a median per media item and compares the best median to a
 * mode-dependent threshold. Biometry analysis crops each image to 3:4, aligns it by detected
 * landmarks when any are found, scores consecutive image pairs and compares the highest score to
 * 0.84. Both entry points check the full-SDK flag and the license first, then log a start event
 * and a result event.
 */
package app.liveness

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import app.android.fileDigest
import app.async.SdkEntry
import errors.AnalysisException
import app.inference.ImageScoreModel
import app.inference.TwoFrameScoreModel
import app.logging.PureLogger
import app.logging.TelemetryEvent
import app.sdk.AnalysisRequestRunner
import app.tensor.Tensor
import com.calnevia.live.analysis.entity.Analysis
import com.calnevia.live.analysis.entity.AnalysisResult
import com.calnevia.live.core.model.PureLiveAbstractMedia
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread

object OnDeviceAnalysis {

    /**
     * Built on first access through the getter below, so warmUp can move the construction cost
     * onto a background thread.
     */
    private val qualityScorer by lazy { ImageScoreModel() }

    private val faceDetector by lazy { SdkEntry.getClient() }

    private val biometryScorer by lazy { TwoFrameScoreModel() }

    fun analyzeQuality(analysis: Analysis): AnalysisResult {
        // Both guards throw before any logging or decoding, so an unlicensed call produces no
        // telemetry.
        if (!AnalysisRequestRunner.isFullSdk) throw AnalysisException("To run the on-device analysis, please ensure you use the full SDK version")
        if (!SdkEntry.getProcessor().isOnDeviceLivenessEnabled()) throw AnalysisException("On-device-liveness is disabled by license")
        // A lower bar in hybrid mode means fewer media items get flagged for retry.
        val qualityThreshold = if (analysis.mode == Analysis.AnalysisMode.HYBRID) 0.3 else 0.5
        logAnalysisStart(Analysis.AnalysisType.QUALITY, analysis.mediaList.map { it.id }, getQualityScorer().modelAssetName, analysis.mode == Analysis.AnalysisMode.HYBRID)
        // Maps each media item to a pair of (needs retry, median score); equal media items
        // collapse into one key, with the last one kept.
        val inference = analysis.mediaList.associateWith { media ->
            val scores = runCatching {
                val frames = when (media) {
                    is PureLiveAbstractMedia.PureLiveVideo -> {
                        val retriever = MediaMetadataRetriever()
                        try {
                        FileInputStream(media.videoPath).use { retriever.setDataSource(it.fd) }

                        // The metadata duration is in milliseconds; multiplying by 1000 gives the
                        // microsecond unit that getFrameAtTime expects. For 4000 ms this yields
                        // 4,000,000, so the timestamps below become 0, 2,000,000 and 4,000,000.
                        val durationMsec = (retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION
                        )?.toLong() ?: 0L) * 1000

                        val timestampMsecs = listOf(
                            0L,
                            durationMsec / 2,
                            durationMsec
                        )

                        // Below API 26 only one default frame is taken, so the logged timestamps
                        // do not match the frames actually used.
                        val frames = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) timestampMsecs.map { retriever.getFrameAtTime(it, MediaMetadataRetriever.OPTION_CLOSEST) }
                        else listOf(retriever.frameAtTime)

                        PureLogger.logEvent(
                            type = TelemetryEvent.EventType.ON_DEVICE_VIDEO_INFO,
                            eventContext = TelemetryEvent.EventContext(
                                onDeviceVideoInfo = TelemetryEvent.EventContext.OnDeviceVideoInfo(
                                    videoName = media.id,
                                    videoDigest = media.file.fileDigest(),
                                    duration = durationMsec,
                                    resolution = frames.firstOrNull()?.let { "${it.height}x${it.width}" } ?: "",
                                    fileSize = media.file.length(),
                                    timestamps = timestampMsecs
                                )
                            )
                        )

                        frames
                        } finally {
                            // Releases the native retriever even when frame extraction or logging
                            // throws.
                            retriever.release()
                        }
                    }
                    is PureLiveAbstractMedia.PureLiveShotSet -> runCatching {
                        // The sequence stops when nextEntry returns null; readBytes reads only up
                        // to the end of the current entry. A failure anywhere in the archive
                        // discards every frame from it.
                        ZipInputStream(FileInputStream(media.archivePath)).use { shotSetZip ->
                            generateSequence { shotSetZip.nextEntry }
                                .map { BitmapFactory.decodeStream(ByteArrayInputStream(shotSetZip.readBytes())) }
                                .toList()
                        }
                    }.getOrElse { listOf() }
                    is PureLiveAbstractMedia.PureLiveDocumentPhoto -> {
                        PureLogger.logEvent(
                            type = TelemetryEvent.EventType.ON_DEVICE_IMAGE_INFO,
                            TelemetryEvent.EventContext(
                                onDeviceImageInfo = getImageInfo(media.photoPath)
                            )
                        )

                        listOf(BitmapFactory.decodeFile(media.photoPath))
                    }
                }

                frames
                    .takeIf { it.isNotEmpty() }
                    ?.map { getQualityScorer().infer(it).toFloat() }
                    ?: listOf()
            }.getOrElse { listOf() }

            // Scores are sorted before the median is taken; a media item with no scores gets 1.0,
            // which always passes either threshold.
            val qualityScores = scores
                .sorted()
                .takeIf { it.isNotEmpty() }
                ?.median()
                ?: 1.0F

            val shouldRetry = qualityScores < qualityThreshold

            logAnalysisResult(Analysis.AnalysisType.QUALITY, scores, qualityScores, shouldRetry, qualityThreshold)

            shouldRetry to qualityScores
        }
        // The best median decides the outcome, so the result is flagged only if every item falls
        // below the threshold. For example, medians of 0.2 and 0.6 against 0.5 give 0.6, which is
        // not flagged, even though the first item's pair says retry. An empty media list gives
        // 1.0.
        val overallQuality = inference.values.map { it.second }.maxOrNull() ?: 1.0F
        return AnalysisResult(
            overallQuality < qualityThreshold,
            analysis,
            overallQuality,
            inference
        )
    }

    fun analyzeBiometry(analysis: Analysis): AnalysisResult {
        if (!AnalysisRequestRunner.isFullSdk) throw AnalysisException("To run the on-device analysis, please ensure you use the full SDK version")
        if (!SdkEntry.getProcessor().isOnDeviceLivenessEnabled()) throw AnalysisException("On-device-liveness is disabled by license")

        logAnalysisStart(Analysis.AnalysisType.BIOMETRY, analysis.mediaList.map { it.id }, getBiometryScorer().modelAssetName, hybirdMode = false)

        // Items with no primaryPath are dropped before the two-item minimum is checked.
        val mediaPaths = analysis.mediaList.mapNotNull { it.primaryPath }
        if (mediaPaths.isEmpty()) throw AnalysisException("No media found")
        if (mediaPaths.size < 2) throw AnalysisException("Media list must consist of at least 2 elements")

        val facets = mediaPaths.map { path ->
            var image = BitmapFactory.decodeFile(path)

            // Crop image to 3:4 aspect ratio
            val aspectOrder = (image.width * 4).compareTo(image.height * 3)

            if (aspectOrder == 0) {
                // Already 3:4
            } else if (aspectOrder > 0) {
                // Crop width, keeping the left part
                val newWidth = (image.height * 0.75F).toInt()

                image = Bitmap.createBitmap(image, 0, 0, newWidth, image.height)
            } else {
                // Crop height, keeping the top part
                val newHeight = (image.width / 0.75F).toInt()

                image = Bitmap.createBitmap(image, 0, 0, image.width, newHeight)
            }

            // Only the first Landmarks tensor is used; when there is none, the cropped image is
            // passed on without alignment.
            val eyeCoordinates = faceDetector.detect(image).values.filterIsInstance<Tensor.Landmarks>().firstOrNull()?.points

            if (eyeCoordinates != null) {
                // Normalize landmark coordinates: first value by 240, the others by 320
                val landmarks = eyeCoordinates.map { it.mapIndexed { index, pt -> pt.toDouble() / if (index == 0) 240 else 320 }.toDoubleArray() }.toTypedArray()

                PureLogger.logEvent(
                    type = TelemetryEvent.EventType.ON_DEVICE_ALIGN_FACE,
                    eventContext = TelemetryEvent.EventContext(
                        alignFaceInfo = TelemetryEvent.EventContext.AlignFaceInfo(
                            imageInfo = getImageInfo(path),
                            landmarks = landmarks.map { it.toList() },
                        )
                    )
                )

                image = ImageUtils.alignFace(image, landmarks)
            }

            image
        }

        // Scores adjacent pairs only: n images give n-1 pairs, for example (a,b) and (b,c) for
        // three images.
        val pairs = facets.zipWithNext()
        // A scoring failure counts as 1.0, which is at or above the 0.84 cutoff, so the run is
        // marked as spoofed.
        val scores = pairs.map { runCatching { getBiometryScorer().infer(it).toFloat() }.getOrElse { 1.0F } }

        // The riskiest pair decides the result. For example, pair scores of 0.2 and 0.9 give a
        // risk of 0.9, which is marked as spoofed.
        val risk = scores.maxOrNull() ?: 0.0F
        val wasSpoofed = risk >= 0.84

        logAnalysisResult(Analysis.AnalysisType.BIOMETRY, scores, risk, wasSpoofed, 0.84)

        // Unlike the quality result, no per-media map is attached.
        return AnalysisResult(
            wasSpoofed,
            analysis,
            risk,
            null
        )
    }

    /**
     * The flag only chooses between the hybrid and the on-device start event type.
     */
    private fun logAnalysisStart(
        type: Analysis.AnalysisType,
        mediaCodes: List<String?>?,
        modelName: String,
        hybirdMode: Boolean,
    ) {
        PureLogger.log(
            type = if (hybirdMode) TelemetryEvent.EventType.HYBRID_ANALYSIS_START else TelemetryEvent.EventType.ON_DEVICE_ANALYSIS_START,
            eventContext = TelemetryEvent.EventContext(
                analysisType = type.name,
                mediaCodes = mediaCodes,
                modelName = modelName
            ),
            null
        )
    }

    private fun logAnalysisResult(
        type: Analysis.AnalysisType,
        scores: List<Float>,
        result: Float,
        needRetry: Boolean,
        threshold: Double,
    ) {
        PureLogger.log(
            type = TelemetryEvent.EventType.ON_DEVICE_ANALYSIS_RESULT,
            eventContext = TelemetryEvent.EventContext(
                analysisType = type.name,
                scores = scores,
                result = result,
                needRetry = needRetry,
                threshold = threshold
            ),
            null
        )
    }

    /**
     * Any failure, including reading the file or decoding the bitmap, yields null instead of
     * throwing. The whole image is decoded just to read its size, which is given as height x
     * width. A path with no dot gets the whole path as its extension.
     */
    private fun getImageInfo(path: String): TelemetryEvent.EventContext.OnDeviceImageInfo? {
        return runCatching {
            TelemetryEvent.EventContext.OnDeviceImageInfo(
                digest = File(path).fileDigest() ?: "",
                imageName = path,
                resolution = BitmapFactory.decodeFile(path).let { "${it.height}x${it.width}" },
                fileSize = File(path).length(),
                ext = path.substringAfterLast(".")
            )
        }.getOrNull()
    }

    fun getQualityScorer() = qualityScorer

    fun getBiometryScorer() = biometryScorer

    /**
     * Touches both lazy scorers on a new thread so their first real use does not pay the creation
     * cost; the face detector is not preloaded.
     */
    fun warmUp() {
        thread {
            getQualityScorer()
            getBiometryScorer()
        }
    }
}
