/*
 * Callback contract for a request's start, progress and response notifications.
 */
package chat.callbacks

import exception.SendbirdException

internal interface RequestListener {
    fun onStart()
    fun onProgress(percentage: SendbirdException)
    fun onResponse(callback: () -> Unit)
}
