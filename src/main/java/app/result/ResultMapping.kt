package app.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Transforms the data of each success; loading and errors pass through unchanged. */
fun <T, R> Flow<Result2<T>>.mapSuccess(transform: (T) -> R): Flow<Result2<R>> = map { result ->
    when (result) {
        is Result2.Success -> Result2.Success(transform(result.data))
        is Result2.Error -> result
        Result2.ResultLoading -> Result2.ResultLoading
    }
}
