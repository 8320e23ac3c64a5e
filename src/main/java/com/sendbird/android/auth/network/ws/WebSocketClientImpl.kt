/*
 * Keeps one live OkHttp WebSocket and reports its events to registered WebSocketEventListeners.
 * connect2 builds the URL and auth headers, opens a socket and tags it with a random UUID. The
 * shared listener maps each callback's socket back to that ID through webSocketIds, closes a
 * socket that opens after being replaced, and posts open, message, close and failure events to one
 * executor for broadcast. socket, the ID and DNS maps and connectionState are shared between
 * caller threads and OkHttp callbacks, and lock makes registration finish before a callback reads
 * them. disconnectCalled decides whether close and failure events ask listeners to reconnect.
 */
package com.sendbird.android.auth.network.ws

import commands.SendSBCommand
import exception.PongTimeoutException
import exception.SendbirdException
import logging2.Logger
import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.internal.utils.PageToken
import com.sendbird.android.auth.internal.utils.TextUtils2
import com.sendbird.android.auth.internal.utils.TextUtils2.appendIfNotNull
import com.sendbird.android.auth.network.client.WsClient
import command.BaseUserCommand
import exception.ConnectionClosedException
import exception.ServerUnreachableException
import app.connection.DnsFallback
import app.connection.DnsState
import logging2.LogLevel2
import logging2.LogTag
import logging2.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import broadcast.Broadcaster
import broadcast.ListenerRegistry
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * ExpiringSessionParam, LocalCacheParam, UserAgentParam and UserIdParam are formatters handed to
 * appendIfNotNull in createUrl2; each renders its value with toString behind a fixed '&key='
 * prefix, so a userId of "u1" becomes "&user_id=u1".
 */
private class ExpiringSessionParam : (Any) -> String {
    override fun invoke(isExpiringSession: Any): String = "&expiring_session=$isExpiringSession"
}

private class LocalCacheParam : (Any) -> String {
    override fun invoke(isLocalCacheEnabled: Any): String = "&use_local_cache=${isLocalCacheEnabled}"
}
private class UserAgentParam : (Any) -> String {
    override fun invoke(userAgent: Any): String = "&SB-SDK-User-Agent=${userAgent}"
}

private class UserIdParam : (Any) -> String {
    override fun invoke(userId: Any): String = "&user_id=${userId}"
}
/**
 * Serves as WsClient's sendCommand callback and forwards each command to receiver.send, so
 * commands go out over whichever socket the receiver holds at that moment.
 */
private class SendCommandFunction(private val receiver: WebSocketClientImpl): (SendSBCommand) -> Unit {
    override fun invoke(command: SendSBCommand) {
        receiver.send(command)
    }
}

/**
 * Runs when WsClient reports a pong timeout. Only the socket that is current at that moment is
 * failed; if there is none, or it has no ID in webSocketIds, the event is logged and dropped.
 * shouldRetry turns false once disconnect() has been called, so a timeout after a deliberate
 * disconnect is reported without a retry.
 */
private class PongTimeoutHandler(private val client: WebSocketClientImpl) : (SendbirdException) -> Unit {
    override fun invoke(e: SendbirdException) {
        val webSocketId = client.socket?.let { client.webSocketIds[it] }.also {
            if (it == null) {
                Logger.dev("onPongTimedOut(webSocket: ${client.socket}). Cannot find the webSocket ID.")
            }
        } ?: return
        val error = PongTimeoutException("Server is unreachable because pong timed out by $e", e)
        val shouldRetry = client.disconnectCalled.get().not()
        client.dispatchFailureOf(webSocketId, shouldRetry, error = error)
    }

}

internal class WebSocketClientImpl(
    private val context: AuthSession,
    private val broadcaster: Broadcaster<WebSocketEventListener>,
    private val dns: DnsFallback,
) : WebSocketClient2, ListenerRegistry<WebSocketEventListener> by broadcaster {
    /**
     * Holds the socket from the latest connect2; it is set under lock in connect2 and cleared in
     * closeCurrentSocket2. Callbacks compare their own socket's ID with this one's ID to tell the
     * current socket from an older one.
     */
    var socket: WebSocket? = null
        private set

    // remaining incomplete json string
    private val messageBuffer = StringBuffer()

    // ID of the socket whose text is held in messageBuffer
    private var bufferedSocketId: String? = null

    /**
     * Each dispatch method posts its work here, so listener broadcasts run on this executor rather
     * than on OkHttp's reader thread, and messageBuffer and bufferedSocketId are only read or
     * written inside these tasks.
     */
    private val executor: ExecutorService = ExecutorFactory.newSingleThreadExecutor2("wsci-d")
    /**
     * connect2 sets it to false and disconnect() sets it to true. Close, failure and pong-timeout
     * handling pass its negation as autoReconnect or shouldRetry.
     */
    private val disconnectCalled = AtomicBoolean(false)

    /**
     * The base client is built once, on first use, and connect2 derives a per-attempt copy from
     * it. A read timeout of 0 turns off OkHttp's read timeout, so an idle socket is not dropped
     * for silence; idle periods are watched through the ping and pong intervals given to wsClient
     * instead.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(context.cache.timeout, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .proxySelector(DefaultFallbackProxySelector())
            .build()
    }
    /**
     * Lazy, so the ping interval and pong timeout are read from the connection manager on first
     * access (the first message, close or shutdown) and are not re-read after that.
     */
    private val wsClient: WsClient by lazy {
        WsClient(
            context = context,
            pingIntervalMillis = context.connectionManager.pingIntervalMillis,
            pongTimeoutMillis = context.connectionManager.pongTimeoutMillis,
            sendCommand = SendCommandFunction(this),
            onPongTimeout = PongTimeoutHandler(this)
        )
    }
    /**
     * Set to CONNECTING in connect2, CONNECTED in onOpen for the current socket, and CLOSED in
     * closeCurrentSocket2 or when request creation fails. connect2 turns away a new attempt while
     * CONNECTING or CONNECTED, and disconnect() returns early once CLOSED.
     */
    private val connectionState = AtomicReference(WebSocketClient2.State.IDLE)

    /**
     * Guards socket registration in connect2 and the closing of sockets. Callbacks enter it, even
     * as an empty block, so they cannot look up webSocketIds before connect2 has stored the new
     * socket's ID.
     */
    private val lock = Any()

    /**
     * One listener serves every socket this client creates, so each callback first maps its
     * WebSocket to an ID. A missing ID means onClosed or onFailure has already removed the
     * socket's entries, or they were never added, and the callback returns early.
     */
    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // waits until a running connect() has registered its socket
            synchronized(lock) {}
            Logger2.dev("onOpen instance : ${this@WebSocketClientImpl}, ${dnsResults[webSocket]?.state}")
            val webSocketId = webSocketIds[webSocket]

            if (webSocketId == null) {
                Logger2.dev("onOpen() Cannot find the webSocketId")
                return
            }

            // The comparison and the state change happen under lock, so connect2 or disconnect
            // cannot swap socket in between. A socket that finishes opening after a newer connect2
            // replaced it is closed here and is not reported as connected.
            synchronized(lock) {
                val currentSocketId: String? = socket?.let { webSocketIds[it] }

                if (webSocketId != currentSocketId) {
                    // This is not the current socket. No need to process any data.
                    closeSocket2(webSocket)
                    return
                }

                connectionState.set(WebSocketClient2.State.CONNECTED)
            }

            response.handshake?.let {
                val tlsVersion = it.tlsVersion.javaName
                Logger2.info(LogTag.CONNECTION, "Socket opened: TLS version = $tlsVersion")
            }

            val dnsState: DnsState? = dnsResults[webSocket]?.state
            dispatchConnected(webSocketId, dnsState)
        }

        // wsClient is told about the frame before the ID lookup, so a frame from a socket whose ID
        // was already removed still counts as received.
        override fun onMessage(webSocket: WebSocket, text: String) {
            wsClient.onMessageReceived()

            val webSocketId = webSocketIds[webSocket]

            if (webSocketId == null) {
                Logger2.dev("onMessage(webSocket: $webSocket, text). WebSocketId is null.")
                return
            }

            dispatchMessage(webSocketId, PageToken.First(text))
        }

        // Binary frames are wrapped as PageToken.Second, and dispatchMessage gunzips them into
        // text before framing.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            wsClient.onMessageReceived()

            val webSocketId = webSocketIds[webSocket]

            if (webSocketId == null) {
                Logger2.dev("onMessage(webSocket: $webSocket, bytes). WebSocketId is null.")
                return
            }

            dispatchMessage(webSocketId, PageToken.Second(bytes))
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // waits until a running connect() has registered its socket
            synchronized(lock) {}
            Logger2.log(
                LogTag.CONNECTION,
                LogLevel2.DEBUG to "Socket closed",
                LogLevel2.DEV to "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${disconnectCalled.get()}",
            )

            val webSocketId = webSocketIds[webSocket]
            if (webSocketId == null) {
                Logger2.dev("onClosed(webSocket: $webSocket) Cannot find the webSocketId")
                return
            }

            // This is read without lock. If the closed socket is still the current one it is torn
            // down, which also sets connectionState to CLOSED. A socket that closeCurrentSocket2
            // already retired no longer matches, because socket was cleared, so it is not closed a
            // second time.
            val currentSocketId: String? = socket?.let { webSocketIds[it] }

            Logger2.dev("onClosed(webSocket: $webSocket, currentWebSocketId: $currentSocketId, triggeredWebSocketId : $webSocketId)")

            if (currentSocketId == webSocketId) {
                closeCurrentSocket2()
            }

            // The exception carries code 800200 for every server close; the WebSocket close code
            // is passed separately as code.
            val e = SendbirdException("WS connection closed by server. $code", 800200)
            dispatchClosed(webSocketId, !disconnectCalled.get(), e, code)
            // Removing the ID and DNS entries makes any later callback for this socket fail its ID
            // lookup and return, and stops the maps from keeping entries for dead sockets.
            webSocket.webSocketId = null
            webSocket.dnsResult = null
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // waits until a running connect() has registered its socket
            synchronized(lock) {}
            Logger2.log(
                LogTag.CONNECTION,
                LogLevel2.DEBUG to "Socket closed",
                LogLevel2.DEV to "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${disconnectCalled.get()}, $t, $response",
            )
            val webSocketId = webSocketIds[webSocket]
            if (webSocketId == null) {
                Logger2.dev("onFailure(webSocket: $webSocket) Cannot find the webSocketId")
                return
            }

            val currentSocketId: String? = socket?.let { webSocketIds[it] }

            Logger2.dev(
                "onFailure(webSocket: $webSocket, " +
                    "currentWebSocketId: $currentSocketId, triggeredWebSocketId : $webSocketId, " +
                    "dnsLookUpResult: ${dnsResults[webSocket]?.state}",
            )
            if (currentSocketId == webSocketId) {
                closeCurrentSocket2()
            }

            // The DNS state is read here, before the entries are removed below; after that the
            // lookup would return null.
            val dnsResult = dnsResults[webSocket]?.state

            dispatchFailure(
                webSocketId,
                !disconnectCalled.get(),
                dnsResult,
                ServerUnreachableException("Socket onFailure(dnsLookUpResult: $dnsResult) called by $t", t),
            )
            webSocket.webSocketId = null
            webSocket.dnsResult = null
        }
    }
    private val webSocketIds = ConcurrentHashMap<WebSocket, String>()
    private val dnsResults = ConcurrentHashMap<WebSocket, DnsFallback>()

    /**
     * Returns the new socket's ID. While CONNECTING or CONNECTED it returns the current socket's
     * ID instead, or null if that socket has none. An empty appId throws before any state changes.
     * A SendbirdException from building the request resets the state to CLOSED and is rethrown.
     */
    @Synchronized
    @Throws(SendbirdException::class)
    override fun connect2(tokenOrKey: PageToken<Pair<String, String>, String>, wsHostUrl: String): String? {
        Logger2.log(
            LogTag.CONNECTION,
            LogLevel2.DEBUG to "connect(userId: ${tokenOrKey.firstOrNull()?.first}, wsHostUrl: $wsHostUrl, ${context.useDnsFallback})",
            LogLevel2.INTERNAL to "connect(userId: ${tokenOrKey.firstOrNull()?.first}, wsHostUrl: $wsHostUrl, ${context.useDnsFallback})",
        )

        if (context.appId.isEmpty()) {
            throw SendbirdException("Application ID is not set. Initialize SendbirdChat class.", 800100)
        }

        if (connectionState.get() == WebSocketClient2.State.CONNECTING || connectionState.get() == WebSocketClient2.State.CONNECTED) {
            Logger2.info(LogTag.CONNECTION, "connect() abort connection request. current connectionState: ${connectionState.get()}")
            return socket?.let { webSocketIds[it] }
        }

        // A fresh DNS fallback is built for each attempt. It is both installed in this attempt's
        // client and stored in dnsResults, so onOpen and onFailure can report its state.
        val dns = dns.rebuild()
        // newBuilder() shares the base client's connection pool and dispatcher. connectTimeout is
        // read again so that a changed context.cache.timeout applies to this attempt.
        val okHttpClient = okHttpClient.newBuilder()
            .dns(dns)
            .connectTimeout(context.cache.timeout, TimeUnit.SECONDS)
            .build()

        connectionState.set(WebSocketClient2.State.CONNECTING)
        // It is cleared before the new socket exists, so a close or failure of this socket is
        // reported with autoReconnect set to true.
        disconnectCalled.set(false)
        val webSocketId = UUID.randomUUID().toString()

        return try {
            synchronized(lock) {
                closeCurrentSocket2()
                // newWebSocket returns at once and connects in the background. lock is held until
                // the ID, the DNS entry and socket are all stored, so a callback that fires early
                // waits at its synchronized(lock) until registration is done.
                val webSocket = okHttpClient.newWebSocket(createRequest(tokenOrKey, wsHostUrl), listener)
                Logger2.dev("WebSocket instance has been created[$webSocket]. ID = $webSocketId")
                webSocketIds[webSocket] = webSocketId
                dnsResults[webSocket] = dns
                socket = webSocket
            }
            webSocketId
        } catch (e: SendbirdException) {
            Logger2.debug("makeRequest exception: ${e.message}")
            connectionState.set(WebSocketClient2.State.CLOSED)
            throw e
        }
    }

    /**
     * disconnectCalled is set before closing, so the onClosed or onFailure that follows reports
     * autoReconnect as false. Calls made once the state is CLOSED return early; a call while IDLE
     * still sets the flag, even though no socket exists.
     */
    @Synchronized
    override fun disconnect() {
        Logger2.info(LogTag.CONNECTION, "Socket disconnect()")

        if (connectionState.get() == WebSocketClient2.State.CLOSED) {
            Logger2.info(LogTag.CONNECTION, "++ socket is already disconnected()")
            return
        }

        disconnectCalled.set(true)
        synchronized(lock) {
            closeCurrentSocket2()
        }
    }

    override fun shutdown() {
        wsClient.stop()
    }

    /**
     * Sends the command's message text over the current socket. A null socket throws
     * ConnectionClosedException, and any exception from OkHttp's send is rethrown as a
     * SendbirdException with code 800210. The boolean that send returns is only logged, so a send
     * that OkHttp does not accept does not throw.
     */
    @Throws(SendbirdException::class)
    override fun send2(command: BaseUserCommand) {
        val data = command.message

        Logger2.info(LogTag.CONNECTION, "Socket send: $data")

        val currentSocket = socket ?: throw ConnectionClosedException(
            "Websocket null when trying to send a command $command."
        )

        try {
            val result = currentSocket.send(data)
            Logger2.debug("Socket send(command: ${command::class.java.simpleName}) result: $result")
        } catch (e: Exception) {
            throw SendbirdException(e, 800210)
        }
    }

    /**
     * Tears down the current socket, clears socket and marks the state CLOSED. With no socket it
     * returns before touching wsClient, and connectionState is left as it was.
     */
    private fun closeCurrentSocket2() {
        Logger2.info(LogTag.CONNECTION, ">> WebSocketClientImpl::closeCurrentSocket(). socket: $socket")
        val socketToClose = socket ?: return
        wsClient.cancelPending()
        closeSocket2(socketToClose)
        socket = null
        connectionState.set(WebSocketClient2.State.CLOSED)
    }

    /**
     * Tries a normal close with code 1000 and then cancels in finally, so the socket is released
     * right away even if close throws. Its map entries stay until onClosed or onFailure removes
     * them.
     */
    private fun closeSocket2(webSocket: WebSocket) {
        Logger2.dev("closeSocket(webSocket: $webSocket, webSocketId: ${webSocketIds[webSocket]}")

        try {
            webSocket.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            webSocket.cancel()
        }
        Logger2.dev("closeSocket(webSocket: $webSocket) finished.")
    }

    /**
     * Extension properties over webSocketIds and dnsResults, here and for dnsResult below.
     * Assigning null removes the socket's entry, which is how onClosed and onFailure retire a
     * socket.
     */
    var WebSocket.webSocketId: String?
        set(value) {
            if (value == null) {
                webSocketIds.remove(this)
            } else {
                webSocketIds[this] = value
            }
        }
        get() = webSocketIds[this]

    var WebSocket.dnsResult: DnsFallback?
        set(value) {
            if (value == null) {
                dnsResults.remove(this)
            } else {
                dnsResults[this] = value
            }
        }
        get() = dnsResults[this]

    /**
     * Builds the handshake request from three parts: the createUrl2 URL with ConnectUrlParams made
     * from the user ID in a PageToken.First pair, two fixed headers, and one auth header. Any
     * exception along the way becomes a SendbirdException with code 800110, which connect2 catches
     * to reset the state.
     */
    @Throws(SendbirdException::class)
    private fun createRequest(tokenOrKey: PageToken<Pair<String, String>, String>, wsHostUrl: String): Request {
        Logger2.notice(LogTag.CONNECTION, "++ wsHost : $wsHostUrl")
        return try {
            val params = ConnectUrlParams(context, tokenOrKey.firstOrNull()?.first)
            val url = createUrl2(wsHostUrl, params).toString()
            logConnectUrl(params, url)
            val builder = Request.Builder()
                .header("User-Agent", "Jand/${context.sbClientId}")
                .header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
            applyAuthHeader(builder, tokenOrKey)
                .url(url)
                .build()
        } catch (e: Exception) {
            throw SendbirdException(e, 800110)
        }
    }

    /**
     * The DEBUG entry prints only the params object. The full URL, including the user_id pair,
     * goes only to the INTERNAL level.
     */
    private fun logConnectUrl(params: ConnectUrlParams, url: String) {
        Logger2.log(
            LogTag.CONNECTION,
            LogLevel2.DEBUG to "Socket connect url: $params",
            LogLevel2.INTERNAL to "Socket connect url: $url",
        )
    }

    /**
     * Query pairs are appended in a fixed order after "/?p=Android". Optional values go through
     * appendIfNotNull with a formatter, and uikit_config is added only when the flag is true.
     */
    private fun createUrl2(wsHostUrl: String, params: ConnectUrlParams) = StringBuilder(wsHostUrl).apply {
        append("/?p=Android")
        append("&pv=${context.platformVersion}")
        append("&sv=${context.sbClientId}")
        append("&ai=${context.appId}")
        appendIfNotNull(params.appVersion, AppVersionParamFormatter)
        append("&SB-User-Agent=${params.sbUserAgent}")
        append("&include_extra_data=${params.includeExtraData}")
        appendIfNotNull(params.userAgentMap, UserAgentParam)
        appendIfNotNull(params.userId, UserIdParam)
        append("&active=${params.active}")
        appendIfNotNull(params.sessionToken, ExpiringSessionParam)
        append("&include_poll_details=1")
        appendIfNotNull(params.localCache, LocalCacheParam)
        append("&pmce=${context.compression.code}")
        if (params.uikitConfig) {
            append("&uikit_config=1")
        }
        append("&config_ts=${params.configTs}")
    }

    /**
     * dispatchClosed, dispatchFailure, dispatchMessage and dispatchConnected all post to executor
     * and broadcast from inside that task, not from the OkHttp callback thread.
     */
    private fun dispatchClosed(webSocketId: String, autoReconnect: Boolean, e: SendbirdException, code: Int) {
        executor.execute {
            broadcaster.broadcast {
                it.onClosed(webSocketId, autoReconnect, e, code)
            }
        }
    }

    private fun dispatchFailure(webSocketId: String, autoReconnect: Boolean, dnsState: DnsState?, e: SendbirdException) {
        executor.execute {
            broadcaster.broadcast {
                it.onFailure(webSocketId, autoReconnect, dnsState, e)
            }
        }
    }

    /**
     * A frame can hold several packets or only part of one. The text is appended to messageBuffer,
     * each newline-terminated piece is broadcast separately, and an unterminated tail waits for
     * the next frame. Example: the buffer holds "{a}\n{b", so "{a}" is broadcast and "{b" is kept;
     * the next frame "}\n" then completes and broadcasts "{b}". When the ID differs from
     * bufferedSocketId, the leftover text belongs to another socket and is discarded first.
     */
    private fun dispatchMessage(webSocketId: String, data: PageToken<String, ByteString>) {
        executor.execute {
            val json = when (data) {
                is PageToken.First -> data.value
                is PageToken.Second -> TextUtils2.gunzipToString(data.value.O()) ?: run {
                    Logger2.dev("Failed to decompress gzip data. websocketId: $webSocketId, raw bytes: ${data.value.m()}")
                    return@execute
                }
            }

            if (webSocketId != bufferedSocketId) {
                messageBuffer.setLength(0)
                bufferedSocketId = webSocketId
            }
            messageBuffer.append(json)
            while (true) {
                val newline = messageBuffer.indexOf("\n")
                if (newline < 0) break

                val packedJson = messageBuffer.substring(0, newline)
                // Deleting through newline + 1 drops the separator too. Two newlines in a row
                // therefore broadcast an empty string: "a\n\nb" yields "a", then "", and keeps
                // "b".
                messageBuffer.delete(0, newline + 1)
                broadcaster.broadcast {
                    it.onMessage(webSocketId, packedJson)
                }
            }
        }
    }

    private fun dispatchConnected(webSocketId: String, dnsState: DnsState?) {
        executor.execute {
            broadcaster.broadcast {
                it.onConnected(webSocketId, dnsState)
            }
        }
    }

    /**
     * For a PageToken.First, the second value of its pair, when non-null, goes in the WS-TOKEN
     * header, and no auth header is added otherwise. For a PageToken.Second, its string goes in
     * the WS-AUTH header.
     */
    private fun applyAuthHeader(builder: Request.Builder, tokenOrKey: PageToken<Pair<String, String>, String>) = when (tokenOrKey) {
        is PageToken.First -> tokenOrKey.value.second?.let { builder.header("SENDBIRD-WS-TOKEN", it) } ?: builder
        is PageToken.Second -> builder.header("SENDBIRD-WS-AUTH", tokenOrKey.value)
    }

    /**
     * Delegates to the JVM-wide default ProxySelector. It falls back to a direct connection when
     * there is no default or the default throws, so a missing or failing system proxy setup does
     * not stop the handshake.
     */
    private class DefaultFallbackProxySelector : ProxySelector() {
        override fun select(uri: URI?): List<Proxy> = try {
            ProxySelector.getDefault()?.select(uri) ?: listOf(Proxy.NO_PROXY)
        } catch (e: Exception) {
            listOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            ProxySelector.getDefault()?.connectFailed(uri, sa, ioe)
        }
    }

    /**
     * Renders the app version as "&av=<value>" for createUrl2, in the same way as the formatter
     * classes at the top of the file.
     */
    private object AppVersionParamFormatter : (Any) -> String {
        override fun invoke(p1: Any) = "&av=$p1"
    }
}
