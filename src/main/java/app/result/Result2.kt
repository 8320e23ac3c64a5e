/*
 * Models an operation's state as success with data, still loading, or an error carrying a
 * VirginError.
 */
package app.result

import com.dalnevan.uae.api.VirginError

sealed interface Result2<out T> {
    data class Success<T>(
        val data: T
    ) : Result2<T>

    object ResultLoading : Result2<Nothing>

    data class Error(
        val virginError: VirginError
    ) : Result2<Nothing>
}
