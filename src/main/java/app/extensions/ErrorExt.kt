/*
 * Maps a Throwable to a VirginError, keeping the HTTP status code and message; other errors get
 * code Int.MAX_VALUE.
 */
package app.extensions

import app.result.VirginException
import com.dalnevan.uae.api.VirginError
import retrofit2.HttpException

fun Throwable.toVirginError(): VirginError {
    return when (this) {
        is VirginException -> this.virginError
        is HttpException -> VirginError(code(), message())
        else -> VirginError(Int.MAX_VALUE)
    }
}
