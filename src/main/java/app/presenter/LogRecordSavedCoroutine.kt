/*
 * Gathers the saved recording's recognition JSON and video metadata and sends them in an
 * ACTION_RECORD_SAVED report along with the presenter's action names, action type and session
 * info. Any failure while reading the file or its metadata is caught, and the report still goes
 * out with both the JSON and the video info left null.
 */
package app.presenter

import analytics.Report.ReportData
import analytics.Report.ReportType
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import camera.VideoRecorder
import java.io.File
import java.util.ArrayList
import util.gson
import util.readText

internal fun logRecordSaved(presenter: BasePresenter, file: File) {
    val result = runCatching {
        val json = readText(file)
        val metaRetriever = MediaMetadataRetriever()
        metaRetriever.setDataSource(file.absolutePath)
        val durationString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // The duration metadata is a millisecond string, and a missing value becomes 0, so "1234"
        // is later reported as "1234 ms" and an absent value as "0 ms".
        val roundDuration = durationString?.toLong() ?: 0
        val bitrateString = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        // Frame count metadata is only read on API 28 and above; older devices and unparsable
        // values report 0.
        val frameCount =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toIntOrNull() ?: 0
            } else {
                0
            }
        val videoSize = file.length()

        metaRetriever.release()

        val extractor = MediaExtractor()
        // Profile and level come from the first track only. The extractor is released in finally
        // even when reading its format throws, and that throw then drops all the gathered
        // metadata.
        val (profile, level) = try {
            extractor.setDataSource(file.absolutePath)
            val mediaFormat = extractor.getTrackFormat(0)

            mediaFormat.getInteger(MediaFormat.KEY_PROFILE) to mediaFormat.getInteger(MediaFormat.KEY_LEVEL)
        } finally {
            extractor.release()
        }
        json to
            ReportData.VideoInfo(
                bitrateString,
                "$roundDuration ms",
                VideoRecorder.codecName(),
                frameCount,
                profile,
                level,
                videoSize,
            )
    }

    val (json, info) = result.getOrDefault(null to null)

    presenter.logger.report(
        ReportType.ACTION_RECORD_SAVED,
        ReportData(
            actions = ArrayList(presenter.actions.map { it.name }),
            actionType = presenter.actionType?.name,
            sessionInfo = presenter.sessionInfo,
            videoInfo = info?.let { gson().toJsonTree(info).asJsonObject },
            frameRecognizedResult = json,
        ),
    )
}
