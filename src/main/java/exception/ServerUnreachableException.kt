package exception

/**
 * Indicates that the server is unreachable.
 */
class ServerUnreachableException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Server is unreachable. $additionalMessage", e, 800120)
