package app.network.support

import app.debug.DebugLog
import app.network.error.CodedException
import app.network.progress.ProgressHandler
import app.network.progress.ProgressRequestBody
import app.util.ValuePair
import com.sendbird.android.auth.internal.utils.y_2
import java.io.File
import java.io.IOException
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Creates a multipart request body for uploading a file.
 *
 * @param file The file to upload
 * @param form The custom fields in the multipart form
 * @param fieldFilename The field name for file
 * @param thumbnailSizes The sizes of thumbnails to upload
 * @param requestId The key to identify the request
 * @param progressHandler The handler for the file progress
 * @return The multipart request body for file upload
 */
internal fun createMultipartBody(
    file: File,
    form: Map<String, String>,
    fieldFilename: String,
    thumbnailSizes: List<ValuePair<Int, Int>>? = emptyList(),
    requestId: String? = null,
    progressHandler: ProgressHandler? = null
): RequestBody {
    // These are parallel lists where entry i of each forms one part, so they must always be
    // appended together and in the same order.
    val multipartHeaders = mutableListOf<Headers>()
    val multipartBodies = mutableListOf<RequestBody>()

    // Passing null forces detection from the file itself, and a failed probe throws CodedException
    // 800220.
    val mimeTypeOfFile = detectMimeType(file, null)
    val mimeTypeTextPlain = "text/plain".toMediaTypeOrNull()
    val mimeTypeFile = mimeTypeOfFile.toMediaTypeOrNull()

    // Custom Fields
    form.forEach {
        multipartHeaders.add(Headers.headersOf("Content-Disposition", "form-data; name=\"${it.key}\""))
        multipartBodies.add(it.value.toRequestBody(mimeTypeTextPlain))
    }

    // File
    DebugLog.log("File: $file")
    DebugLog.log("Mime: $mimeTypeOfFile")
    multipartHeaders.add(
        Headers.headersOf(
            "Content-Disposition",
            "form-data; name=\"$fieldFilename\"; filename=\"${y_2.e(file.name)}\"",
            "Content-Transfer-Encoding",
            "binary"
        )
    )
    // The file part comes after all form fields, and the thumbnail parts follow it.
    multipartBodies.add(file.asRequestBody(mimeTypeFile))

    // Thumbnails
    thumbnailSizes?.forEachIndexed { i, size ->
        multipartHeaders.add(Headers.headersOf("Content-Disposition", "form-data; name=\"thumbnail${i + 1}\""))
        // Each thumbnail part is plain text "first,second", so a pair (320, 240) is sent as
        // "320,240" under the name thumbnail1.
        val mimeTypeOfThumbnailSize = "${size.first},${size.second}"
        multipartBodies.add(mimeTypeOfThumbnailSize.toRequestBody(mimeTypeTextPlain))
    }

    return ProgressRequestBody(multipartHeaders, multipartBodies, requestId, progressHandler)
}

/**
 * Detects the MIME type of the file when the given mime type is null or empty.
 */
internal fun detectMimeType(file: File, mimeType: String?): String {
    var mime = mimeType
    try {
        if (mime.isNullOrEmpty()) {
            // Opening a URL connection on the file gives its content type, and the stream is
            // closed at once because only the type is needed.
            val urlConnection = file.toURI().toURL().openConnection()
            mime = urlConnection.contentType
            urlConnection.getInputStream().close()
        }
    } catch (e: IOException) {
        throw CodedException(e, 800220)
    } catch (e: StringIndexOutOfBoundsException) {
        // This exception falls back to the generic binary type instead of failing the upload.
        mime = "application/octet-stream"
    }
    return mime!!
}
