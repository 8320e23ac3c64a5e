/*
 * Wraps another ts.a_2 body so that each readable variant becomes one ByteReadChannel. Length,
 * content type, headers and status are forwarded unchanged from the delegate.
 */
package app.observable

import io.ktor.client.call.UnsupportedContentTypeException
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext

internal class ObservableContent(
    private val delegate: ts.a_2,
    private val callContext: CoroutineContext,
    private val listener: suspend (bytesSentTotal: Long, contentLength: Long) -> Unit
) : ts.a_2.d_2() {

    /**
     * Computed once at construction. The a_3 result is wrapped and d_2 channels are reused. e_2
     * bodies are written by an auto-flushing writer coroutine on callContext, b_2 maps to an empty
     * channel, and c_2 throws at once.
     */
    private val content = when (delegate) {
        is ts.a_2.a_3 -> ByteReadChannel(delegate.e())
        is ts.a_2.c_2 -> throw UnsupportedContentTypeException(delegate)
        is ts.a_2.d_2 -> delegate.e()
        is ts.a_2.e_2 -> dv.w1_2.writer(
            callContext,
            autoFlush = true
        ) {
            delegate.e(channel)
        }.channel
        is ts.a_2.b_2 -> ByteReadChannel.Empty
    }

    override fun a(): Long? = delegate.a()

    override fun b(): ContentType? = delegate.b()

    override fun c(): Headers = delegate.c()

    override fun d(): HttpStatusCode? = delegate.d()

    override fun e(): ByteReadChannel =
        rs.a_2.a(content, callContext, a(), listener)
}
