package tk

import com.dalnevan.uae.api.VirginError

/** State of a pause-plan request: in flight ([Loading]), done ([Success]) or failed ([Failure]). */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val value: T) : Resource<T>()

    data class Failure(val message: VirginError) : Resource<Nothing>()
}
