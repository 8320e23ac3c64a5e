package closing

/**
 * Closes [closeable]; when [e] is set, a failure while closing is added to it as suppressed.
 */
public fun closeFinally(closeable: AutoCloseable?, e: Throwable?): Unit = when {
    closeable == null -> {
    }
    e == null -> closeable.close()
    else ->
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            // The original failure stays the one thrown; a failure while closing is only attached
            // to it.
            e.addSuppressed(closeException)
        }
}
