/*
 * Factory extensions on AuthSessionManager that build its networking pieces from the manager's
 * context. An HTTP client from createApiClient and a WebSocket client from createWebSocketClient
 * have to exist before createRepository is called, because it wires both into a ConnectionManager
 * along with the manager's stats manager and command handler. createJsonModel wraps a JSON object
 * into a CurrentUser that shares the same context.
 */
package app.network2

import app.broadcast.Broadcaster
import app.connection.CommandDispatcher
import app.connection.ConnectionManager
import app.connection.DnsFallback
import app.user.CurrentUser
import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthSessionManager
import com.sendbird.android.auth.network.client.HttpApiClient
import com.sendbird.android.auth.network.client.HttpCommandRouter
import com.sendbird.android.auth.network.ws.CommandRouter
import com.sendbird.android.auth.network.ws.WebSocketClientImpl
import com.sendbird.android.auth.network.ws.WebSocketEventListener
import com.sendbird.android.auth.stat.StatManager
import okhttp3.Dns

/**
 * Unless a resolver is passed in, DNS lookups go through a DnsFallback built from the context's
 * network configuration.
 */
internal fun AuthSessionManager.createApiClient(
    baseUrl: String,
    statsCollectorManager: StatManager,
    dns: Dns = DnsFallback(context.networkConfig),
): HttpCommandRouter = HttpApiClient(context, baseUrl, statsCollectorManager = statsCollectorManager, dns = dns)

/**
 * Passes the session manager itself as routing, so the returned dispatcher holds a reference back
 * to its creator.
 */
internal fun AuthSessionManager.createRepository(
    apiClient: HttpCommandRouter,
    webSocketClient: CommandRouter,
): CommandDispatcher = ConnectionManager(
    context = context,
    apiClient = apiClient,
    webSocketClient = webSocketClient,
    statsCollectorManager = statsManager,
    routing = this,
    commandHandler = commandHandler,
)

internal fun AuthSessionManager.createWebSocketClient(
    broadcaster: Broadcaster<WebSocketEventListener> = Broadcaster(),
    dns: DnsFallback = DnsFallback(context.networkConfig),
): CommandRouter = WebSocketClientImpl(context, broadcaster, dns)

internal fun AuthSessionManager.createJsonModel(jsonObject: JsonObject): CurrentUser = CurrentUser(context, jsonObject)
