/*
 * Builds multipart form bodies for file uploads. detectMimeType resolves a file's content type,
 * probing it through a URL connection when none is given, and buildMultipartBody uses the result
 * for the file part. Parts go into two parallel lists, headers and bodies, in a fixed order: each
 * form field as text, then the file, then one text part per thumbnail size. Both lists are handed
 * to MultipartRequestBody together with the request id and upload callback.
 */
package app.network2

import app.logging2.Logger2
import app.upload.MultipartRequestBody
import app.upload.UploadCallback
import com.sendbird.android.auth.internal.utils.TextUtils2
import exception.SendbirdException
import java.io.File
import java.io.IOException
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns the given type when it is non-empty; otherwise it asks the file's URL connection for a
 * content type and closes the opened stream right away.
 */
internal fun detectMimeType(file: File, mimeType: String?): String {
    var resolved = mimeType
    try {
        if (resolved.isNullOrEmpty()) {
            val connection = file.toURI().toURL().openConnection()
            resolved = connection.contentType
            connection.getInputStream().close()
        }
    } catch (e: IOException) {
        // I/O failures while probing surface as a SendbirdException with code 800220 instead of
        // falling back to a default type.
        throw SendbirdException(e, 800220)
    } catch (e: StringIndexOutOfBoundsException) {
        // A StringIndexOutOfBoundsException during probing falls back to the generic binary type
        // instead of failing.
        resolved = "application/octet-stream"
    }

    return resolved!!
}

internal fun buildMultipartBody(
    file: File,
    form: Map<String, String>,
    fieldFilename: String,
    thumbnailSizes: List<Pair<Int, Int>>? = emptyList(),
    requestId: String? = null,
    uploadCallback: UploadCallback? = null
): RequestBody {
    val headers = ArrayList<Headers>()
    val bodies = ArrayList<RequestBody>()

    // Passing null forces the connection probe on every call, so this part's type always comes
    // from the file itself.
    val mediaType = detectMimeType(file, null)
    val textMediaType: MediaType? = "text/plain".toMediaTypeOrNull()
    val mediaObject: MediaType? = mediaType.toMediaTypeOrNull()

    // Each form entry becomes a text/plain part named by its key, added in the map's iteration
    // order.
    for ((key, value) in form) {
        headers.add(
            headersOf(
                "Content-Disposition",
                "form-data; name=\"${key}\""
            )
        )

        bodies.add(value.toRequestBody(textMediaType))
    }
    Logger2.dev("File: $file")
    Logger2.dev("Mime: $mediaType")
    // The file name is URL-encoded inside the filename attribute, and the part is marked as binary
    // transfer.
    headers.add(
        headersOf(
            "Content-Disposition",
            "form-data; name=\"$fieldFilename\"; filename=\"${TextUtils2.urlEncode(file.name)}\"",
            "Content-Transfer-Encoding",
            "binary"
        )
    )
    bodies.add(file.asRequestBody(mediaObject))
    // Thumbnail parts are numbered from one: sizes [(100, 200), (50, 50)] yield thumbnail1 =
    // "100,200" and thumbnail2 = "50,50"; a null or empty list adds none.
    for ((idx, value) in thumbnailSizes.orEmpty().withIndex()) {
        headers.add(
            headersOf(
                "Content-Disposition",
                "form-data; name=\"thumbnail${idx + 1}\""
            )
        )
        bodies.add("${value.first},${value.second}".toRequestBody(textMediaType))
    }
    // Every add above pairs one header set with one body, so headers[i] describes bodies[i] for
    // every i.
    return MultipartRequestBody(headers, bodies, requestId, uploadCallback)
}
