/*
 * Sealed wrappers that keep a Throwable as cause, split into unknown, network and app-version
 * errors.
 */
package error

internal sealed class WrappedException(cause: Throwable) : Exception(cause) {
    class UnknownError(t: Throwable) : WrappedException(t)
    class NetworkError(t: Throwable) : WrappedException(t)
    class AppVersionError(t: Throwable, private val appVersion: Any) : WrappedException(t)
}
