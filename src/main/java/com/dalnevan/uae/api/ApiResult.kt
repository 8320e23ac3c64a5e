/*
 * Wraps an API outcome as Success, Failure or Empty; the private constructor prevents any variant
 * declared elsewhere.
 */
package com.dalnevan.uae.api

abstract class ApiResult<out T> private constructor(
    val data: T? = null,
    val error: VirginError? = null,
) {

    class Success<T>(data: T) : ApiResult<T>(data, null)

    class Failure<T>(error: VirginError, data: T? = null) : ApiResult<T>(data, error)

    class Empty<T>(data: T? = null) : ApiResult<T>(data, null)
}
