package app.network3

import alerts.ErrorReporter as ActionButton
import android.content.Intent
import app.result.VirginException
import com.google.gson.Gson
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginError
import io.SessionExpiryEvents
import java.io.IOException
import retrofit2.Response

/**
 * Converts a Retrofit [Response] into a success payload or throws [VirginException].
 *
 * - Parses [VirginError] from [Response.errorBody] on failure.
 * - Handles session expiry via broadcast + [SessionExpiryEvents].
 * - Passes the request path and error to [ActionButton.showError].
 */
fun <T> Response<T>.unwrapResponse(): T {
    // A successful response with a null body throws here instead of returning null; use unwrapBody
    // when an empty body is expected.
    if (isSuccessful) return body()!!

    // With no error body there is nothing to parse, so the caller gets a bare error with code 100.
    if (errorBody() == null) {
        throw VirginException(VirginError().apply { errorCode = 100 })
    }

    // If the error body cannot be parsed, the result is VirginError(100); the error is still
    // thrown below.
    val error = runCatching {
        Gson().fromJson(errorBody()!!.string(), VirginError::class.java) ?: VirginError(100)
    }.onFailure { throwable ->
        throwable.printStackTrace()
        VirginError().apply {
            errorCode = 100
            exceptionMessage = throwable.message
        }
    }.getOrElse { VirginError(100) }

    // Session expiry is announced twice: once by broadcast to the app and once through
    // SessionExpiryEvents.
    if (error.isError27) {
        broadcastSessionExpired(error.errorMessage)
        SessionExpiryEvents.notifySessionExpired(error.errorMessage)
    }

    // If the URL cannot be read, the placeholder text is recorded as the endpoint.
    val path = runCatching {
        raw().request.url.encodedPath
    }.getOrDefault("Can not get URL")
    error.requestUrl = path

    ActionButton.showError(path, error)

    throw VirginException(error)
}

/** Like [unwrapResponse] but returns the body as nullable on success. */
fun <T> Response<T>.unwrapBody(): T? {
    if (isSuccessful) return body()
    // Reached only on failure, so this call always throws.
    return unwrapResponse()
}

/** Unwraps a token response: returns the body on success or throws. */
fun Response<String>.unwrapToken(): String {
    if (!isSuccessful) {
        // Reading the error body consumes it, so it cannot be read again.
        throw IOException("Token API failed: ${errorBody()?.string()}")
    }
    return body() ?: throw IOException("Empty response body")
}

private fun broadcastSessionExpired(message: String) {
    val intent = Intent().apply {
        action = "com.dalnevan.uae.SESSION_EXPIRED"
        putExtra("intent_message", message)
    }
    VirginApp.getInstance().sendBroadcast(intent)
}
