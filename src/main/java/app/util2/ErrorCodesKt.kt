/*
 * Classifies integer error codes: authentication and retryable codes both count as recoverable,
 * while knownErrorCodes is a separate fixed set that these checks never consult.
 */
package app.util2

val knownErrorCodes = setOf(
    900020,
    900500,
    400108,
    400201
)

fun isAuthenticationError(errorCode: Int): Boolean {
    return errorCode == 400302 ||
            errorCode == 400309
}

fun isRecoverableError(errorCode: Int): Boolean {
    return isAuthenticationError(errorCode) ||
            isRetryableError(errorCode)
}

fun isRetryableError(errorCode: Int): Boolean {
    return errorCode == 400310
            || errorCode == 400301
            || errorCode == 400300
}
