/*
 * Turns plain flows into Result2 flows and maps their data. toResult wraps each upstream value as
 * Success through ResultWrapCollector, emits Loading before collection starts, and turns any
 * upstream exception into a Failure. mapResult applies a transform only to Success values through
 * ResultMapCollector. toVirginError keeps an existing VirginError, builds one from an HTTP code
 * and message, or falls back to a generic message.
 */
@file:JvmName("ResultKt")

package app.core.result

import app.core.error.VirginErrorException
import com.dalnevan.uae.core.domain.model.VirginError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * mapping your purely data object stream in a Result stream
 */
fun <T> Flow<T>.toResult(): Flow<Result2<T>> {
    return object : Flow<Result2<T>> {
        override suspend fun collect(collector: FlowCollector<Result2<T>>) {
            this@toResult.collect(ResultWrapCollector(collector))
        }
    }.onStart {
        emit(Result2.Loading)
    }
    .catch {
        it.printStackTrace()
        // After a Failure the flow ends: catch emits it and then completes without rethrowing.
        emit(Result2.Failure(it.toVirginError()))
    }
}

/**
 * mapping your Throwable in a VirginError
 */
fun Throwable.toVirginError(): VirginError {
    return when (this) {
        is VirginErrorException ->
            this.virginError

        is HttpException ->
            VirginError(code(), message())

        else ->
            VirginError(VirginError.ERROR_GENERIC_MSG)
    }
}

/**
 * mapping ResultData object in another desired object
 */
fun <T, R> Flow<Result2<T>>.mapResult(transform: (T) -> R): Flow<Result2<R>> = object : Flow<Result2<R>> {
    override suspend fun collect(collector: FlowCollector<Result2<R>>) {
        this@mapResult.collect(ResultMapCollector(collector, transform))
    }
}
