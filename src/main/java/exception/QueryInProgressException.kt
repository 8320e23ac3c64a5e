package exception

/**
 * Indicates that a previously requested query is still in progress.
 */
class QueryInProgressException(e: Throwable? = null) :
    SendbirdException("Query in progress.", e, 800170)
