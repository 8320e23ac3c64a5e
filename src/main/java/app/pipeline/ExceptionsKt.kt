package app.pipeline

import io.ktor.utils.io.q

internal fun Throwable.attachCause(cause: Throwable?): Throwable {
    return if (cause == null || this.cause == cause) {
        this
    } else {
        val copy = q.e(this, cause) ?: return this
        copy.stackTrace = stackTrace
        return copy
    }
}
