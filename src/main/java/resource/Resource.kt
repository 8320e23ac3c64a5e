package resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** State of a value being loaded: loading, loaded ([Success]) or failed ([Failure]). */
sealed class Resource<out T> {
    data object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(val error: Throwable?) : Resource<Nothing>()

    companion object {
        /** The state before anything is loaded: the same as [Loading]. */
        val ResourceLoading: Resource<Nothing> get() = Loading
        val Idle: Resource<Nothing> get() = Loading
    }
}

/** Loading first, then each value as [Resource.Success]; an exception ends the flow as [Resource.Failure]. */
fun <T> Flow<T>.asResourceFlow(): Flow<Resource<T>> =
    map<T, Resource<T>> { Resource.Success(it) }
        .onStart { emit(Resource.Loading) }
        .catch { emit(Resource.Failure(it)) }
