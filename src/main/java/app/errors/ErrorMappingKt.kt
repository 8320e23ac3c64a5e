/*
 * Wraps exceptions in the app's error types, passing the throwable itself along. ApiError also
 * takes the response status code.
 */
package app.errors

import errors.ApiError
import errors.ThrowableError

import network.ApiException

internal fun ApiException.toApiError(): ApiError = ApiError(
    message,
    this,
    this.response.status.code
)

internal fun Throwable.toThrowableError(): ThrowableError = ThrowableError(
    this.message,
    this
)
