/*
 * Extensions turning flows and Response2 values into Result, and throwables into VirginError.
 * toResult wraps each value in Success, can emit Loading first, and ends with one Error on
 * failure; mapResult then transforms only Success data.
 */
package app.result

import exception.VirginApiException
import com.dalnevan.uae.core.domain.model.VirginError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

fun <T, R> Flow<Result<T>>.mapResult(transform: (T)->R) = map {
    when (it) {
        is Result.Success -> {
            Result.Success(transform(it.data))
        }
        is Result.Error -> {
            Result.Error(it.virginError)
        }
        Result.Loading -> {
            Result.Loading
        }
    }
}

/**
 * catch sits after onStart, so a failure while emitting Loading also becomes an Error, after which
 * the flow completes.
 */
fun <T> Flow<T>.toResult(emitLoading: Boolean = true) =
    this.map <T, Result<T>> {
        Result.Success(it)
    }.onStart {
        if (emitLoading) emit(Result.Loading)
    }.catch {
        it.printStackTrace()
        emit(Result.Error(it.toVirginError()))
    }

fun Throwable.toVirginError() = when(this) {
    is VirginApiException -> {
        this.virginError
    }
    is HttpException -> {
        VirginError(this.code(), this.message())
    }
    else -> {
        // Any other throwable maps to a VirginError built only from getMaxErrorCode.
        VirginError(VirginError.getMaxErrorCode())
    }
}

/** A response as a result: success keeps its data, a failure becomes an error, empty and idle are loading. */
fun <T> Response2<T>.toResult(): Result<T> = when (this) {
    is Response2.ResponseSuccess -> Result.Success(data)
    is Response2.ResponseFailure -> Result.Error(exception.toVirginError())
    Response2.ResponseEmpty, Response2.ResponseIdle -> Result.Loading
}
