/*
 * Sealed Exception types that keep another Throwable as their cause, so callers can tell wrapped
 * failures apart by subclass.
 */
package network.error

public sealed class WrappedFailure(
    t: Throwable,
) : Exception(t) {

    public class ThrowableFailure(
        t: Throwable,
    ) : WrappedFailure(t)

    public class UnexpectedFailure(
        t: Throwable,
    ) : WrappedFailure(t)

    public class VersionedFailure(
        t: Throwable,
        private val appVersion: Any,
    ) : WrappedFailure(t)
}
