package exception

/**
 * Indicates that a command received no ack.
 */
class CommandNoAckException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Command received no ack. $additionalMessage", e, 800180)
