/*
 * Holds the settings and mutable state of one auth session: app id and version, cache, DNS
 * fallback and encryption flags, current user id, timeout, websocket reference and connection
 * manager. Most members are plain getters and setters that overwrite fields with no checks or
 * notifications, so callers decide the order in which flags such as active and authenticated
 * change. Network connectivity is not stored here but read from and written to the injected
 * NetworkMonitor. The user agent is rebuilt on every call from the fixed SDK version plus whatever
 * entries the lazily created user-agent map holds.
 */
package com.sendbird.android.auth

import android.content.Context
import android.os.Build
import chat.callbacks.ConnectionListener
import com.sendbird.android.auth.network.connection.ConnectionManager
import com.sendbird.android.auth.sdkinfo.SdkInfoQuery
import common.Broadcaster
import common.UserAgentKey
import app.connection.CompressionType
import app.connection.NetworkClient
import java.util.concurrent.ConcurrentHashMap
import meta.SdkInfo
import user.CurrentUser

class AuthSession(
    private val applicationContext: Context,
    private val appId: String,
    private var appVersion: String?,
    private var useLocalCache: Boolean,
    private val useDnsFallback: Boolean,
    private val networkReceiver: NetworkMonitor,
    private var encrypted: Boolean,
    mainSdkInfo: SdkInfo,
    private val connectionHandlerBroadcaster: Broadcaster<ConnectionListener>
) {
    private var active = false
    var ready = false
        private set
    private var authenticated = false
    private var sessionToken: String? = null

    private val sdkVersion: String = "1.0.14"
    val platformVersion: String = Build.VERSION.SDK_INT.toString()
    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var requestQueue: NetworkClient
    val sbInfo = SdkInfoQuery(mainSdkInfo)

    /**
     * The concurrent map is only created on first access, through getUserAgentMap or getUserAgent.
     */
    private val userAgentMap = lazy { ConcurrentHashMap<UserAgentKey, String>() }
    private var userId = ""
    private var timeoutMillis = Long.MAX_VALUE
    private var webSocket: CurrentUser? = null
    private var connectionManager = ConnectionManager()
    private var autoReconnect = true
    private val cache = RetryTimeouts()
    private val compression = CompressionType.GZIP
    private var listener: AuthAppInfo? = null

    fun getAppId() = appId
    fun getListener() = listener
    fun getAppVersion() = appVersion
    fun getApplicationContext() = applicationContext
    fun getCache() = cache
    fun getTimeoutMillis() = timeoutMillis
    fun getCompression() = compression
    fun getConnectionManager() = connectionManager
    fun getConnectionHandlerBroadcaster() = connectionHandlerBroadcaster
    fun getWebSocket() = webSocket
    fun isWebSocketMissing() = webSocket == null
    fun getUserId() = userId
    /**
     * Calling this forces the lazy map to be created; callers get it typed as a read-only Map.
     */
    fun getUserAgentMap(): Map<UserAgentKey, String> = userAgentMap.value
    fun getSbClientId() = sbInfo.mainSdkInfo.clientId
    fun isUseDnsFallback() = useDnsFallback
    fun isUseLocalCache() = useLocalCache

    fun getSessionToken(): String? {
        return sessionToken
    }

    /**
     * With an empty map the result is "Android/" followed by UserAgentKey.Core.getValue("1.0.14");
     * each map entry adds another "/" and key.getValue(value), in the map's iteration order, which
     * ConcurrentHashMap does not fix.
     */
    fun getUserAgent() = buildString {
        append("Android")
        append("/")
        append(UserAgentKey.Core.getValue(sdkVersion))
        for ((key, value) in getUserAgentMap()) {
            append("/")
            append(key.getValue(value))
        }
    }

    fun isEncrypted() = encrypted
    fun isAutoReconnect() = autoReconnect

    /**
     * The monitor may report null, which is treated as not connected.
     */
    fun isNetworkConnected() = networkReceiver.isConnected() ?: false

    fun isActive() = active

    fun isAuthenticated() = authenticated

    fun setEncrypted(encrypted: Boolean) {
        this.encrypted = encrypted
    }

    fun setListener(listener: AuthAppInfo?) {
        this.listener = listener
    }

    fun setTimeoutMillis(timeoutMillis: Long) {
        this.timeoutMillis = timeoutMillis
    }

    fun setConnectionManager(connectionManager: ConnectionManager) {
        this.connectionManager = connectionManager
    }

    fun setWebSocket(webSocket: CurrentUser?) {
        this.webSocket = webSocket
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Forwards to the monitor instead of keeping a local flag, so isNetworkConnected reads back
     * from the same source.
     */
    fun setNetworkEnabled(enabled: Boolean) {
        networkReceiver.setConnected(enabled)
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setAuthenticated(authenticated: Boolean) {
        this.authenticated = authenticated
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
    }
}
