package exception

/**
 * Indicates that the connection has been canceled.
 */
class ConnectionCanceledException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Connection has been canceled. $additionalMessage", e, 800102)
