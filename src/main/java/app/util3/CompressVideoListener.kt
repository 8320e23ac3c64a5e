/*
 * Turns the callbacks of a Media3 Transformer export back into a suspended coroutine, resuming the
 * given continuation with the media the caller should use. On success it returns a new video
 * record pointing at the output file, as long as that file exists and is non-empty. Otherwise, and
 * on any export error, it returns the original media unchanged, so the caller gets a usable result
 * either way.
 */
package app.util3

import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.logging.PureLogger
import app.settings.MediaTag
import com.calnevia.live.core.model.PureLiveAbstractMedia
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CompressVideoListener(private val media: PureLiveAbstractMedia, private val file: File, private val continuation: Continuation<PureLiveAbstractMedia>
) : Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        super.onCompleted(composition, exportResult)
        // Logs the source and output byte counts, for example 52000000 --> 9000000, to show how
        // much the export reduced the size.
        PureLogger.log(message = "Compressing completed. Output Size: ${media.file.length()} --> ${file.length()}")
        // An output file that is missing or 0 bytes long falls back to the original media rather
        // than a broken record.
        val data = if (file.exists() && file.length() != 0L) {
            // A null tag on the source is replaced with MediaTag.Blank, and the additional tags
            // are carried over unchanged.
            PureLiveAbstractMedia.PureLiveVideo(media.tag ?: MediaTag.Blank, file.absolutePath, media.additionalTags)
        } else {
            media
        }
        continuation.resume(data)
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        super.onError(composition, exportResult, exportException)
        PureLogger.logErrorMessage(message = exportException.stackTraceToString())
        // The exception is only logged and the original media is returned, so an export failure
        // never surfaces to the suspended caller.
        continuation.resume(media)
    }

}
