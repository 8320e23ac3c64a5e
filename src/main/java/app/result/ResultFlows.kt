package app.result

import com.dalnevan.uae.api.VirginError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/** ResponseEmpty (the loading state) first, then each value as ResponseSuccess; a failure ends the flow as ResponseFailure. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T?>.asResult(): Flow<Response2<T>> =
    map<T?, Response2<T>> { Response2.ResponseSuccess(it as T) }
        .onStart { emit(Response2.ResponseEmpty) }
        .catch { emit(Response2.ResponseFailure(it)) }

/** ResultLoading first, then each value as Success; a failure ends the flow as Error with its VirginError. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T?>.toResultFlow(): Flow<Result2<T>> =
    map<T?, Result2<T>> { Result2.Success(it as T) }
        .onStart { emit(Result2.ResultLoading) }
        .catch {
            emit(Result2.Error(when (it) {
                is VirginException -> it.virginError
                is HttpException -> VirginError(it.code(), it.message())
                else -> VirginError(it.message)
            }))
        }

/** The data of a ResponseSuccess, else null. */
fun <T> Response2<T>.getDataOrNull(): T? = (this as? Response2.ResponseSuccess)?.data
