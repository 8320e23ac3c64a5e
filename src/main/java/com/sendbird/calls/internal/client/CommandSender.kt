/*
 * Operations the rest of the SDK uses to send requests, replay call commands, feed in push
 * messages and manage the connection and session token. connectWebSocket does nothing unless an
 * implementation overrides it.
 */
package com.sendbird.calls.internal.client

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.Request

internal interface CommandSender {
    fun connectWebSocket() {}
    fun destroy()
    fun onPushMessageReceived(command: Command)
    fun retrieveCommands(callIds: List<String>, handler: CompletionHandler?)
    fun send(request: Request?, handler: ((Command?, SendBirdException?) -> Unit)?)
    fun setSessionToken(sessionToken: String)
}
