/*
 * Extension functions on v_2 assemble network objects, and each passes the receiver's w() result
 * as the first constructor argument. createApiClient and createWebSocketClient default their DNS
 * to a new DefaultDns built from w().t(). createSessionManager ties an API client and a web socket
 * client together with the receiver itself, passed as auth.
 */
package app.network.support

import app.network.broadcast.Broadcaster
import app.network.command.JsonCommand
import app.network.core.DefaultDns
import app.network.core.SessionManager
import app.network.core.SessionManagerImpl
import com.google.gson.m_2
import com.sendbird.android.auth.network.client.c_2
import com.sendbird.android.auth.network.client.e_2
import com.sendbird.android.auth.network.ws.b_2
import com.sendbird.android.auth.network.ws.h_2
import com.sendbird.android.auth.stat.t_2
import com.sendbird.android.auth.v_2
import okhttp3.Dns

/**
 * @suppress
 */
internal fun v_2.createApiClient(
    baseUrl: String,
    statsCollectorManager: t_2,
    dns: Dns = DefaultDns(w().t())
): c_2 {
    return e_2(w(), baseUrl, statsCollectorManager, dns)
}

/**
 * @suppress
 */
internal fun v_2.createJsonCommand(
    jsonObject: m_2
): JsonCommand {
    return JsonCommand(w(), jsonObject)
}

/**
 * @suppress
 */
internal fun v_2.createSessionManager(
    apiClient: c_2,
    webSocketClient: b_2
): SessionManager {
    return SessionManagerImpl(
        w(),
        apiClient,
        webSocketClient,
        D(),
        auth = this,
        statsCollectorManager = y()
    )
}

/**
 * @suppress
 */
internal fun v_2.createWebSocketClient(
    broadcaster: Broadcaster<com.sendbird.android.auth.network.ws.c_2> = Broadcaster(),
    dns: DefaultDns = DefaultDns(w().t())
): b_2 {
    // Kotlin evaluates default arguments on each call, so every call without arguments gets its
    // own Broadcaster and DefaultDns.
    return h_2(w(), broadcaster, dns)
}
