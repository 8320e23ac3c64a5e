/*
 * Classifies integer error codes: 400302 counts both as expiration and as clear-user-data, and
 * isSessionRelatedError is the union of the expiration and revoke codes.
 */
package app.network.support

internal val sessionErrorCodes: Set<Int> = setOf(800101, 800200, 800210)

internal fun Int.isSessionExpirationError(): Boolean =
    this == 400302 || this == 400309

internal fun Int.isTokenRevokeError(): Boolean =
    this == 400310 || this == 400301 || this == 400300

internal fun Int.isClearUserDataErrorCode(): Boolean =
    isTokenRevokeError() || this == 400302

internal fun Int.isSessionRelatedError(): Boolean =
    isSessionExpirationError() || isTokenRevokeError()
