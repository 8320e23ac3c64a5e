/*
 * Logs an ACTION_RECORD_SAVED telemetry event for a saved recording file. The event carries the
 * session's action names, its current action and its step state. The file's digest and video
 * metadata are gathered on a best-effort basis, using MediaMetadataRetriever for duration,
 * bitrate, frame count and size, and MediaExtractor for profile and level.
 */
package app.presenter

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import app.android.fileDigest
import app.android.gson
import app.logging.TelemetryEvent
import com.calnevia.live.core.model.PureLiveAction
import image.yuv.ImageCaptureEncoder
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class RecordSavedLogger(
    private val scope: CoroutineScope,
    private val presenter: LivenessSession,
    private val file: File,
) {
    fun logRecordSaved() {
        // Best-effort: file digest + basic metadata
        val (sha256, video) = runCatching {
            val digest = file.fileDigest()

            val retriever = MediaMetadataRetriever().apply {
                setDataSource(file.absolutePath)
            }
            // A duration string that does not parse as a number throws, which discards every
            // field.
            val durationMs = retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLong() ?: 0L

            val bitrate =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)

            // Frame count is API 28+. On older devices, we safely return 0.
            val frameCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
                    ?.toIntOrNull() ?: 0
            } else {
                0
            }

            val sizeBytes = file.length()
            retriever.release()

            val extractor = MediaExtractor()
            // The finally block releases the extractor even when reading the track format throws.
            val (profile, level) = try {
                extractor.setDataSource(file.absolutePath)
                // Profile and level are read only from track 0, and getInteger throws if that
                // track lacks either key.
                val trackDescription = extractor.getTrackFormat(0)
                trackDescription.getInteger(MediaFormat.KEY_PROFILE) to
                    trackDescription.getInteger(MediaFormat.KEY_LEVEL)
            } finally {
                extractor.release()
            }

            // The duration is sent as text, so 1500 becomes "1500 ms".
            digest to TelemetryEvent.EventContext.VideoMetadata(
                bitrate = bitrate,
                duration = "$durationMs ms",
                codec = ImageCaptureEncoder.CodecSelector.getEncoderName(),
                frameCount = frameCount,
                profile = profile,
                level = level,
                fileBytes = sizeBytes
            )
        }.getOrDefault(null to null)

        presenter.getLogger().logWithContext(
            TelemetryEvent.EventType.ACTION_RECORD_SAVED,
            TelemetryEvent.EventContext(
                actions = presenter.getActions().map { it.name },
                currentProcessAction = presenter.peekCurrentAction()?.name,
                currentState = presenter.getStepState(),
                videoHash = sha256,
                video = video?.let {
                    // The metadata object is converted into a Gson JSON tree so it can be embedded
                    // in the event context.
                    gson.toJsonTree(it).asJsonObject
                })
        )
    }
}
