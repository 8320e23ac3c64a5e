package exception

/**
 * Indicates that a connection is required but not established.
 */
class ConnectionNotMadeException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Connection must be made. $additionalMessage", e, 800101)
