@file:JvmName("ErrorMapper")

package app.error

import app.exception.VirginApiException
import com.dalnevan.uae.core.domain.model.VirginError
import retrofit2.HttpException

/**
 * Convert a Throwable to a VirginError.
 * VirginApiException instances carry their own error, HttpException keeps
 * its code and message, and any other exception becomes a default VirginError.
 */
fun Throwable.toVirginError(): VirginError {
    // Checked top to bottom; anything unmatched, such as network or parsing failures, maps to
    // maxErrorCode.
    return when (this) {
        is VirginApiException -> virginError
        is HttpException -> VirginError(code(), message())
        else -> VirginError(VirginError.maxErrorCode)
    }
}
