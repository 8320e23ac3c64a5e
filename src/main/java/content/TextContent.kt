/*
 * Encodes the text once at construction and serves those bytes as outgoing content whose length is
 * the encoded byte count.
 */
package content

import charsets.encodeToByteArray
import io.ktor.http.c_2
import io.ktor.http.charset
import io.ktor.http.w_2
import kotlin.text.d_2

/**
 * Text content encoded with the charset of its content type.
 */
public class TextContent internal constructor(
    private val text: String,
    override val contentType: c_2,
    override val trailers: w_2? = null,
) : OutgoingContent.ByteArrayContent() {
    /**
     * When the content type names no charset, d_2.b is used; encoding happens once here, so bytes
     * and contentLength always agree.
     */
    override val bytes: ByteArray =
        (contentType.charset() ?: d_2.b).newEncoder().encodeToByteArray(text, 0, text.length)

    override val contentLength: Long get() = bytes.size.toLong()

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
