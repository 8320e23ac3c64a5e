/*
 * Models a request outcome as success with data, failure with a throwable, empty, or idle.
 */
package app.result

sealed interface Response2<out T> {
    data class ResponseSuccess<T>(
        val data: T
    ) : Response2<T>

    data class ResponseFailure(
        val exception: Throwable
    ) : Response2<Nothing>

    object ResponseEmpty : Response2<Nothing>

    object ResponseIdle : Response2<Nothing>
}
