/*
 * Public callback that reports success, or failure with an error message.
 */
package chat.callbacks

interface ResultListener {
    fun onSuccess()
    fun onFailure(error: String)
}
