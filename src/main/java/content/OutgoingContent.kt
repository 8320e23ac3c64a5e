package content

import io.ktor.http.c_2
import io.ktor.http.l_2
import io.ktor.http.w_2
import io.ktor.utils.io.h_2
import io.ktor.utils.io.k_2

/**
 * Base class for outgoing message content.
 */
public sealed class OutgoingContent {

    /**
     * [c_2] of payload and `null`
     * if value is not specified.
     */
    public open val contentType: c_2?
        get() = null

    /**
     * [l_2] associated with the content
     */
    public open val headers: l_2
        get() = l_2.a.a()

    /**
     * Size of the content
     */
    public open val contentLength: Long?
        get() = null

    /**
     * Content trailers
     */
    public open val trailers: w_2?
        get() = null

    /**
     * Content is a byte array.
     */
    public abstract class ByteArrayContent : OutgoingContent() {
        /**
         * Bytes of content.
         */
        public abstract val bytes: ByteArray
    }

    /**
     * Content is produced by [WriteChannelContent.writeTo]
     */
    public abstract class WriteChannelContent : OutgoingContent() {
        /**
         * Writes the content to [channel].
         */
        public abstract suspend fun writeTo(channel: k_2)
    }

    /**
     * Content is obtained from a [h_2].
     */
    public abstract class ReadChannelContent : OutgoingContent() {
        /**
         * Returns the [h_2] the content is read from.
         */
        public abstract fun readFrom(): h_2
    }

    /**
     * Declares nothing of its own, so it keeps every default above: no content type, the default
     * headers, a null length and no trailers.
     */
    public abstract class BaseContent : OutgoingContent() {
    }

    /**
     * Content with fixed [trailers].
     */
    public abstract class NoContent : OutgoingContent() {
        /**
         * Final, so subclasses always report these trailers and can never return null.
         */
        public final override val trailers: w_2
            get() = w_2.c.Q()
    }
}
