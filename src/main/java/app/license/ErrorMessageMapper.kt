/*
 * Turns a Result's failure into its message text; a success or a message-less failure yields
 * "null".
 */
package app.license

import errors.LicenseException

internal object ErrorMessageMapper : (Result<*>) -> String {
    override fun invoke(result: Result<*>): String {
        val error = result.exceptionOrNull()
        val exception = if (error is LicenseException) error.message ?: error.message else error?.message
        return exception.toString()
    }
}
