/*
 * SocketTimeoutException subclass whose cause is taken from the constructor, not set through
 * initCause.
 */
package network

import java.net.SocketTimeoutException

class TimeoutFailure(
    message: String,
    override val cause: Throwable?
) : SocketTimeoutException(message)
