package exception

/**
 * Indicates that a pong was not received in time.
 */
class PongTimeoutException(
    additionalMessage: String,
    e: Throwable?
) : SendbirdException("Pong timed out. $additionalMessage", e, 800120)
