package exception

/**
 * Indicates that the connection is closed.
 */
class ConnectionClosedException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Connection closed. $additionalMessage", e, 800200)
