/*
 * Manages app-private directories for captured images, videos and logs, and packages or re-encodes
 * media. Bitmaps are saved as JPEG files in oz_media or bundled into a zip in the media directory.
 * Videos are resolved in oz_video and compressed through Media3 Transformer, whose callback-based
 * export becomes a suspending call through CompressVideoListener. The clear methods delete
 * oz_media and oz_video wholesale, so any path handed out earlier from those directories stops
 * being valid.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.effect.FrameDropEffect
import androidx.media3.transformer.DefaultMuxer
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.Transformer
import app.async.SdkEntry
import com.calnevia.live.core.model.PureLiveAbstractMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.suspendCoroutine

/**
 * Helps knowing file path, filename, deleting files of Files
 */
internal object FileHelper {
    /**
     * Gets video file
     */
    fun getVideoFile(context: Context, fileName: String): File {
        // Context.getDir already creates the directory when it is missing, so the mkdir below only
        // covers the case where that did not happen.
        val directory = context.getDir("oz_video", Context.MODE_PRIVATE)
        if (!directory.exists()) directory.mkdir()
        var file = File(directory,fileName)
        // An existing file is returned with its current content, and a missing one is created
        // empty.
        if (!file.exists()) file.createNewFile()
        // Deletion is only registered for when the VM exits normally, so the file stays usable for
        // the rest of the process.
        file.deleteOnExit()
        return file
    }

    /**
     * Gets logs file
     */
    fun getLogFile(): File {
        val directory = SdkEntry.requireContext.getDir("logs", Context.MODE_APPEND)
        if (!directory.exists()) directory.mkdir()
        val file = File(directory, "default.log.txt")
        // Once the log exceeds 20,000,000,000 bytes it is deleted whole and recreated empty below,
        // rather than trimmed.
        if (file.length() > 20000000000) file.delete()
        if (!file.exists()) file.createNewFile()
        return file
    }





    /**
     * Zip bitmaps
     */
    fun zipBitmaps(context: Context, captures: List<Bitmap>): File? {
        return try {
            // A random UUID name gives every call a fresh zip file, so earlier archives are never
            // overwritten.
            val zipFile = File(context.getDir("media", Context.MODE_PRIVATE), "${UUID.randomUUID()}.zip")

            zipFile.outputStream().use { output ->
                ZipOutputStream(BufferedOutputStream(output)).use { zipOutput ->
                    val buffer = ByteArray(8 * 1024)
                    // Each bitmap becomes one JPEG entry at quality 100 under a random name,
                    // written in the same order as the list.
                    captures.forEach { bitmap ->
                        ByteArrayOutputStream().use { byteArrayOutputStream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                            zipOutput.putNextEntry(ZipEntry("${UUID.randomUUID()}.jpg"))
                            val bis = BufferedInputStream(ByteArrayInputStream(byteArrayOutputStream.toByteArray()))
                            var len = 0
                            // The also block assigns the read count to len before it is compared,
                            // and the bytes are copied through the shared 8 KB buffer until the
                            // end of the stream (-1).
                            while (bis.read(buffer).also { len = it } != -1) {
                                zipOutput.write(buffer, 0, len)
                            }
                            bis.close()
                        }
                    }
                }

            }
            zipFile
        } catch (exception: Exception) {
            // Any I/O or compression failure is reported as null instead of a file.
            null
        }
    }

    /**
     * Clear media cache
     */
    fun clearMediaCache(context: Context) {
        // runCatching swallows any exception, so clearing the cache is best effort and never
        // throws to the caller.
        runCatching {
            val mediaDir = context.getDir("oz_media", Context.MODE_PRIVATE)
            if (mediaDir.exists() && mediaDir.isDirectory) {
                mediaDir.deleteRecursively()
            }
        }
    }

    /**
     * Clear video cache
     */
    fun clearVideoCache(context: Context) {
        runCatching {
            val mediaDir = context.getDir("oz_video", Context.MODE_PRIVATE)
            if (mediaDir.exists() && mediaDir.isDirectory) {
                mediaDir.deleteRecursively()
            }
        }
    }

    /**
     * Re-encodes the video with a 15 fps frame-drop effect; the original media is returned if that fails
     */
    suspend fun compressVideo(media: PureLiveAbstractMedia): PureLiveAbstractMedia = withContext(Dispatchers.IO) {
        // The output goes next to the source with a prefix, so /x/a.mp4 is written to
        // /x/compressed_a.mp4.
        val compressedFile = File(media.file.parent, "compressed_${media.file.name}").apply { deleteOnExit() }
        val uri = media.file.toUri()
        val mediaItem = MediaItem.fromUri(uri)
        val editedMediaItem = EditedMediaItem.Builder(mediaItem).run {
            // No audio processors are set, and the single video effect drops frames down to a
            // target of 15 fps.
            setEffects(Effects(
                mutableListOf(),
                listOf(FrameDropEffect.createDefaultFrameDropEffect(15F)),
            ))
            build()
        }
        val context = SdkEntry.requireContext
        // The export is started on the main thread, and the coroutine stays suspended until
        // CompressVideoListener resumes it with either the compressed record or the original
        // media.
        withContext(Dispatchers.Main) { suspendCoroutine { continuation ->
            Transformer.Builder(context)
                .setMuxerFactory(
                    DefaultMuxer.Factory(3000)
                )
                .addListener(
                    CompressVideoListener(
                        media,
                        compressedFile,
                        continuation
                    )
                )
                .build()
                .start(editedMediaItem, compressedFile.absolutePath)
        } }
    }

    /**
     * Saves bitmap
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): String? {
        val mediaFile =
            File(context.getDir("oz_media", Context.MODE_PRIVATE), "${UUID.randomUUID()}.jpg")
        mediaFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // When compression wrote nothing, the method returns null and the empty file stays in
        // oz_media.
        return if (mediaFile.length() > 0L) mediaFile.absolutePath else null
    }


}
