/*
 * Handles the reply to an authenticate command. An error goes straight to an error notifier. An
 * AuthenticateResponse updates the shared SendBirdCallMain state: the session token, the current
 * user and the stats interval. It then requests commands, refreshes the push device info if it
 * differs from the cache, and schedules the success notifier.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.AuthenticateHandler
import com.sendbird.calls.internal.command.AuthenticateResponse
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.model.PushDeviceInfo

internal class AuthenticateResponseHandler(
    private val main: SendBirdCallMain,
    private val handler: AuthenticateHandler?
) : (Command?, SendBirdException?) -> Unit {
    override fun invoke(response: Command?, e: SendBirdException?) {
        if (e != null) {
            SendBirdCall.runOnThreadOption(AuthenticateErrorNotifier(handler, e))
            return
        }
        // A null or differently typed response that comes with no error is ignored, so the handler
        // is never called.
        if (response is AuthenticateResponse) {
            response.sessionToken?.let {
                main.commandSender.setSessionToken(it)
            }
            main._currentUser = response.currentUser

            response.statsInterval?.let {
                main.callManager.setStatsInterval(it.toInt())
            }

            main.callManager.retrieveCommands(null)

            val pushTokenInfo = PushDeviceInfo()
            // A newly built PushDeviceInfo is compared by equals with the cached one, and only a
            // difference triggers an update.
            if (pushTokenInfo != main.pushTokenCachePrefManager.pushDeviceInfo) {
                main.updatePushDeviceInfo(pushTokenInfo)
            }

            // This must run after _currentUser is assigned, because the notifier reads
            // main.currentUser when it executes.
            SendBirdCall.runOnThreadOption(AuthenticateResultNotifier(handler, main))
        }
    }
}
