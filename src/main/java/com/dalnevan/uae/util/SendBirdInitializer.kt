/*
 * Runs the Sendbird setup sequence. init passes a params object built from the chat app id to
 * SendbirdChat.M, calls SendBirdDesk.k and registers the push token, then runs initCalls with the
 * configured calls app id. initCalls goes past SendBirdCall.init only when that returns true.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.text.TextUtils
import calls.AuthenticationUtils
import chat.session.PushTokenRegistry
import chat.session.SendbirdSessionManager
import com.sendbird.android.handler.q
import com.sendbird.android.params.d_2
import com.sendbird.android.SendbirdChat
import com.sendbird.calls.SendBirdCall
import com.sendbird.desk.android.SendBirdDesk
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import exception.f_2

/**
 * Initializes Sendbird chat, desk and calls.
 */
object SendBirdInitializer {

    fun init(applicationContext: Context) {
        val initParams = d_2(ConfigStrings.APP_ID_SEND_BIRD, applicationContext, false)
        // All three callbacks of this handler have empty bodies, so nothing here reacts when they
        // run.
        SendbirdChat.M(initParams, object : q {
            override fun a() {}

            override fun b() {}

            override fun c(e: f_2) {}
        })
        SendBirdDesk.k()
        PushTokenRegistry.register()
        initCalls(applicationContext, ConfigStrings.APP_ID_SEND_BIRD_CALL)
    }

    /** Falls back to the configured calls app id when [appId] is empty. */
    fun initCalls(context: Context, appId: String): Boolean {
        // The Boolean from SendBirdCall.init both gates the steps below and is the method's return
        // value.
        val initResult = SendBirdCall.init(context, if (TextUtils.isEmpty(appId)) ConfigStrings.APP_ID_SEND_BIRD_CALL else appId)
        if (initResult) {
            // Clearing listeners first means a repeated call does not keep listeners added by an
            // earlier setup.
            SendBirdCall.removeAllListeners()

            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.DIALING, R.raw.dialing)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RINGING, R.raw.ringing)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTING, R.raw.reconnecting)
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTED, R.raw.reconnected)

            // The authentication result is only logged, so the returned value reflects the init
            // step alone, not whether authentication succeeded.
            AuthenticationUtils.authenticate(VirginApp.getInstance(), SendbirdSessionManager.buildUserId(), null) { isSuccess ->
                AppLogger.logWarningWithTag("Auth success ?", isSuccess.toString())
            }
        }
        return initResult
    }
}
