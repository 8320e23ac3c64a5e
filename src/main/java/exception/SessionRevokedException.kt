package exception

/**
 * Indicates that the session has been revoked.
 */
class SessionRevokedException(additionalMessage: String, e: Throwable? = null) :
    SendbirdException("Session had been revoked. $additionalMessage", e, 400310)
