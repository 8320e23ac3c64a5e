package resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** State of a value being loaded: loading, loaded ([Success]) or failed ([Failure]). */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(val error: Throwable?) : Resource<Nothing>()
}

/** Loading first, then each value as [Resource.Success]; an exception ends the flow as [Resource.Failure]. */
fun <T> Flow<T>.asResourceFlow(): Flow<Resource<T>> =
    map<T, Resource<T>> { Resource.Success(it) }
        .onStart { emit(Resource.Loading) }
        .catch { emit(Resource.Failure(it)) }

/** Each value as [Resource.Success]; an exception ends the flow as [Resource.Failure] (no loading first). */
fun <T> Flow<T>.toResourceFlow(): Flow<Resource<T>> =
    map<T, Resource<T>> { Resource.Success(it) }.catch { emit(Resource.Failure(it)) }

/** This value's loading state (a load that has not yet produced it). */
@Suppress("UnusedReceiverParameter")
fun <T> T.toLoading(): Resource<T> = Resource.Loading

/** The data of a success; null otherwise. */
fun <T> Resource<T>.dataOrNull(): T? = (this as? Resource.Success)?.data

/** Runs [block] with the data when this is a success; returns this resource. */
inline fun <T> Resource<T>.onSuccess(block: (T) -> Unit): Resource<T> {
    if (this is Resource.Success) block(data)
    return this
}

@JvmName("asResourceFlowOf")
fun <T> asResourceFlow(flow: Flow<T>): Flow<Resource<T>> = flow.asResourceFlow()
