package resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** State of a value being loaded, with a resting state ([Idle]) before any load. */
sealed class Resource2<out T> {
    object Idle : Resource2<Nothing>()

    object ResourceLoading : Resource2<Nothing>()

    data class Success<out T>(val data: T) : Resource2<T>() {
        val value: T get() = data
    }

    data class Error(val value: Throwable?) : Resource2<Nothing>()
}

/** Loading first, then each value as [Resource2.Success]; an exception ends the flow as [Resource2.Error]. */
fun <T> Flow<T>.toResource(): Flow<Resource2<T>> =
    map<T, Resource2<T>> { Resource2.Success(it) }
        .onStart { emit(Resource2.ResourceLoading) }
        .catch { emit(Resource2.Error(it)) }

@JvmName("toResourceOf")
fun <T> toResource(flow: Flow<T>): Flow<Resource2<T>> = flow.toResource()

/** The data of a [Resource2.Success]; null otherwise. */
val <T> Resource2<T>.dataOrNull: T? get() = (this as? Resource2.Success<T>)?.data
