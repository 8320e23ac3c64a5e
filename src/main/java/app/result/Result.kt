/*
 * Result models a value as Loading, Success with data, or Error carrying a VirginError.
 */
package app.result

import com.dalnevan.uae.core.domain.model.VirginError

sealed interface Result<out T> {

    object Loading : Result<Nothing>
    data class Success<out T>(val data: T) : Result<T>
    data class Error(val virginError: VirginError): Result<Nothing>
}
