/*
 * Receives connection lifecycle callbacks: connect, disconnect, scheduled or failed reconnects,
 * errors and user changes.
 */
package chat.callbacks

internal interface ConnectionListener {
    fun onConnected()
    fun onDisconnected()
    fun onReconnectScheduled(reconnectCount: Long)
    fun onError(message: String)
    fun onReconnectFailed()
    fun onUserChanged(userId: String)
}
