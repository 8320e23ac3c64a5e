/*
 * Streams an in-memory byte array as an OkHttp request body in 8192-byte chunks. Before each chunk
 * is written, it reports upload progress to an optional listener as a whole percentage. No content
 * type is declared, and the length is the array size.
 */
package app.connection

import java.io.ByteArrayInputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(
    private val bytes: ByteArray,
    private val progressListener: ((Int) -> Unit)?
) : RequestBody() {
    override fun contentType(): MediaType? = null

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val buffer = ByteArray(8192)
        var bytesWritten = 0L

        ByteArrayInputStream(bytes).use { input ->
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                // Progress is reported before the current chunk is counted.
                val progress = bytesWritten * 100.0f / total
                progressListener?.invoke(progress.toInt())
                bytesWritten += read
                sink.write(buffer, 0, read)
            }
        }
    }
}
