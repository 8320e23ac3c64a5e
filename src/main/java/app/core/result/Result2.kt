/*
 * Models three states of a value: Success carrying data, Failure holding a VirginError, or
 * Loading.
 */
package app.core.result

import com.dalnevan.uae.core.domain.model.VirginError

sealed interface Result2<out T> {
    data class Success<T>(val data: T): Result2<T>
    data class Failure(val virginError: VirginError): Result2<Nothing> {
        override fun toString(): String = "Error(virginError=$virginError)"
    }
    object Loading: Result2<Nothing>
}
