/*
 * Sets up Sendbird at startup. initAll runs the steps in a fixed order: the chat SDK with
 * APP_ID_SEND_BIRD and SendBirdInitCallback, then SendBirdDesk, then ChannelManager, then the call
 * SDK through initSendBirdCall. initSendBirdCall can also be called alone with its own app id.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.text.TextUtils
import calls.AuthManager
import chat.ChannelManager
import chat.Dispatcher
import com.sendbird.android.handler.q
import com.sendbird.android.params.d_2
import com.sendbird.android.SendbirdChat
import com.sendbird.calls.SendBirdCall
import com.sendbird.desk.android.SendBirdDesk
import com.dalnevan.uae.R
import com.dalnevan.uae.util.ConfigStrings as ApiEnvironment
import com.dalnevan.uae.VirginApp
import errors.ChatException

object SendBirdManager {

    /**
     * An empty appId falls back to APP_ID_SEND_BIRD_CALL. Existing listeners are cleared, four
     * direct-call sounds registered and the Dispatcher user authenticated only when
     * SendBirdCall.init succeeds. The return value is that init result, not the authentication,
     * whose outcome is only logged.
     */
    fun initSendBirdCall(context: Context, appId: String): Boolean {

        val defaultAppId = if (TextUtils.isEmpty(appId)) ApiEnvironment.APP_ID_SEND_BIRD_CALL else appId

        if (SendBirdCall.init(context, defaultAppId)) {
            SendBirdCall.removeAllListeners()
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.DIALING, R.raw.dialing)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RINGING, R.raw.ringing)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTING, R.raw.reconnecting)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTED, R.raw.reconnected)

            AuthManager.authenticate(VirginApp.getInstance(), Dispatcher.getUserId(), null) {
                logAuthResult(it)
            }
            return true
        }
        return false
    }

    /**
     * Initializes the Sendbird chat, desk and call SDKs.
     */
    fun initAll(applicationContext: Context) {
        val appId = ApiEnvironment.APP_ID_SEND_BIRD

        SendbirdChat.M(
            d_2(appId, applicationContext, false), SendBirdInitCallback()
        )

        SendBirdDesk.k()

        ChannelManager.initialize()


        val sendBirdCallAppId = ApiEnvironment.APP_ID_SEND_BIRD_CALL

        initSendBirdCall(applicationContext, sendBirdCallAppId)
    }

    /**
     * All three callback methods are empty, so chat setup results, including ChatException
     * failures, are not acted on here.
     */
    class SendBirdInitCallback : q {
        override fun a() {
        }

        override fun b() {
        }

        override fun c(e: ChatException) {
        }
    }

    private fun logAuthResult(success: Boolean) {
        logDebug("Auth success ?", success.toString())
    }
}
