/*
 * Classifies integer error codes: 400300, 400301 and 400310 are auth failures, 400302 and 400309
 * are invalid sessions, and both kinds count as recoverable. isRetryable accepts auth failures
 * plus 400302 only.
 */
package app.network2

internal val codes = setOf(800101, 800200, 800210)
internal fun isRetryable(code: Int): Boolean = code.isAuthFailure() || code == 400302
internal fun Int.isInvalidSession(): Boolean = this == 400302 || this == 400309
internal fun Int.isRecoverable(): Boolean = isInvalidSession() || isAuthFailure()
internal fun Int.isAuthFailure(): Boolean =
    this == 400310 ||
        this == 400301 ||
        this == 400300
