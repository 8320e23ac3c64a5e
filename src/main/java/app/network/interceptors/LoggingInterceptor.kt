/*
 * Logs each request and its outcome through PureLogger and ties them together by the
 * X-Lamb-TraceID header, except for event_sessions URLs, which are never logged. JSON request
 * bodies and parsed successful response bodies are attached, but not when the URL matches one of
 * the auth paths. Error responses and transport failures are logged as errors. The caller still
 * gets the original response, or the original exception is rethrown.
 */
package app.network.interceptors

import app.logging.PureLogger
import app.logging.TelemetryEvent
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

@Suppress("ktlint:standard:max-line-length")
class LoggingInterceptor : Interceptor {

    companion object {
        /**
         * These are matched as substrings anywhere in the full URL, so a query string that
         * contains one of them also counts.
         */
        private val noAuthPaths = setOf(
            "/authorize/auth",
            "/v3/activations",
            "/authorize/refresh"
        )

        fun isNoAuthUrl(url: String): Boolean =
            noAuthPaths.any { url.contains(it) }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // A missing trace header just makes request_id null in every event this call logs.
        val requestUUID = request.header("X-Lamb-TraceID")
        val isNeedLog = !url.toString().contains("/api/event_sessions")
        val isNoAuthUrl = LoggingInterceptor.isNoAuthUrl(url.toString())

        if (isNeedLog) {
            PureLogger.logWithContext(
                TelemetryEvent.EventType.REQUEST,
                TelemetryEvent.EventContext(
                    url = url.toString(),
                    method = request.method,
                    body = request.body?.run {
                        // Only application/json bodies are copied, by writing them into an
                        // in-memory Buffer. Any failure while writing yields a null body and does
                        // not fail the call.
                        if (contentType()?.let { it.type == "application" && it.subtype == "json" } == true && !isNoAuthUrl) {
                            runCatching {
                                Buffer().use {
                                    writeTo(it)
                                    it.readUtf8()
                                }
                            }.getOrNull()
                        } else {
                            null
                        }
                    },
                    request_id = requestUUID
                )
            )
        }
        // Catching here lets a failure be logged first; getOrThrow at the end rethrows the same
        // exception.
        val responseResult: Result<Response> = runCatching {
            return@runCatching chain.proceed(request)
        }
        val response = responseResult.getOrNull()
        if (response != null) {
            // peekBody copies up to 8096 bytes without consuming the body, so the caller can still
            // read the whole response. Longer bodies are logged cut short, and a cut-off JSON body
            // fails to parse and is logged as null.
            val responseBody = response.peekBody(8096).string()
            if (isNeedLog) {
                if (response.isSuccessful) {
                    val requestJsonElement = if (!isNoAuthUrl) {
                        runCatching { JsonParser.parseString(responseBody) }.getOrNull()
                    } else {
                        null
                    }
                    PureLogger.logWithContext(
                        TelemetryEvent.EventType.RESPONSE,
                        TelemetryEvent.EventContext(
                            responseBody = requestJsonElement,
                            request_id = requestUUID
                        )
                    )
                } else {
                    PureLogger.logError(
                        responseBody,
                        TelemetryEvent.EventContext.ErrorContext(
                            requestUUID,
                            response.code
                        )
                    )
                    PureLogger.log("server", "request $url returned error: $responseBody")
                }
            }
        }

        responseResult.exceptionOrNull()?.apply {
            if (isNeedLog) {
                // A transport failure has no HTTP status, so the fixed code 2 goes into the error
                // context instead of a response code.
                PureLogger.logError(
                    message,
                    TelemetryEvent.EventContext.ErrorContext(requestUUID, 2)
                )
                PureLogger.log("server", "request $url failed with error: ${message}")
            }
        }

        return responseResult.getOrThrow()
    }
}
