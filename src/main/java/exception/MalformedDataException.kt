package exception

/**
 * Indicates that malformed data was encountered.
 */
class MalformedDataException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Malformed data. $additionalMessage", e, 800130)
