package alerts

import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.util.Logger2

/** Records errors: failed API calls, and error popups shown to the user. */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    /** A failed call to the API path [url]. */
    fun report(url: String?, error: VirginError) {
        Logger2.logError(TAG, "API error ${error.errorCode} on '$url'")
    }

    /** An error popup with [title] and [body] shown for [error]. */
    fun report(title: String?, body: String?, error: VirginError?) {
        Logger2.logError(TAG, "Error popup (${error?.errorCode}): $title - $body")
    }

    // The names some callers use for the two reports above.
    fun showError(url: String?, error: VirginError) = report(url, error)

    fun record(title: String?, body: String?, error: VirginError?) = report(title, body, error)
}
