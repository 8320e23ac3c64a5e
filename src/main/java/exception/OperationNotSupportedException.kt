package exception

/**
 * Indicates that the requested operation is not supported.
 */
class OperationNotSupportedException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Operation not supported. $additionalMessage", e, 800111)
