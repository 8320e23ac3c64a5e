package exception

/**
 * Indicates that the connection was closed after a DNS fallback.
 */
class DnsFallbackClosedException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Connection closed after dns fallback. $additionalMessage", e, 800201)
