/*
 * Callback contract for sending a message: start, sent, complete or failed.
 */
package chat.callbacks

import exception.SendbirdException

internal interface MessageListener {
    fun onStart()
    fun onMessageSent(response: SendbirdException)
    fun onComplete()
    fun onFailed(e: ResultListener)
}
