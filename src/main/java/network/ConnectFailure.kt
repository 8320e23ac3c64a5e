/*
 * ConnectException subclass whose cause is taken from the constructor, not set through initCause.
 */
package network

import java.net.ConnectException

class ConnectFailure(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)
