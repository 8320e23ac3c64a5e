package exception

/**
 * Indicates that the given arguments are invalid.
 */
class InvalidArgumentsException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Invalid arguments. $additionalMessage", e, 800110)
