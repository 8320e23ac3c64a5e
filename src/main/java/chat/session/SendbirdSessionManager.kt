/*
 * Connects the app user to SendbirdChat and SendBirdDesk through static calls, and reports the
 * outcome through callbacks or a ConnectHandler. connect and login both build a user id from the
 * stored profile, or from the device id before activation, then chain the chat connect call into
 * SendBirdDesk.c. buildUserId also writes currentUserId, which updateUserInfo reads later, so
 * buildUserId must have run before a profile update. After login, updateUserInfo can update the
 * profile and then register a push token. The token refresher methods install or remove a session
 * handler that passes expiry to a PermissionAware.
 */
package chat.session

import app.extensions.isNotNullOrEmpty
import chat.ChannelManager
import com.sendbird.android.ConnectionState
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.SessionHandler
import com.sendbird.android.handler.SessionTokenRequester
import com.sendbird.android.params.UserUpdateParams
import com.sendbird.android.SendbirdChat
import com.sendbird.android.user.User
import com.sendbird.desk.android.SendBirdDesk
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.util.AppInfoProvider
import com.dalnevan.uae.util.AppLogger
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.SessionManager
import exception.SendbirdException
import push.PushTokenFetcher

object SendbirdSessionManager {

    /**
     * Set as a side effect of buildUserId: either the account number as text or "Anonymous"; null
     * until the first buildUserId call.
     */
    private var currentUserId: String? = null

    fun connect(authToken: String, handlerId: String?, callback: AuthCallback?) {
        // A null handlerId returns without ever calling the callback, so the caller gets no
        // result.
        if (handlerId == null) {
            return
        }
        // The handler is registered before the state check, so its e override can still report
        // true when the state is neither OPEN nor CLOSED and no branch below acts.
        SendbirdChat.addConnectionHandler(handlerId, ConnectionHandler(callback))
        when (SendbirdChat.getConnectionState()) {
            ConnectionState.OPEN -> callback?.onResult(true)

            // Each failure stops the chain and reports false to the callback; SendBirdDesk.c runs only after
            // SendbirdChat.connect succeeds.
            ConnectionState.CLOSED -> SendbirdChat.connect(buildUserId(), authToken) { _, exception ->
                if (exception != null) {
                    callback?.onResult(false)
                    return@connect
                }
                SendBirdDesk.c(buildUserId(), authToken) {
                    if (it != null) {
                        callback?.onResult(false)
                        return@c
                    }
                    callback?.onResult(true)
                }
            }

            else -> Unit
        }
    }

    /**
     * The id depends only on the clock, so two calls within the same millisecond return the same
     * value, e.g. "#1700000000000".
     */
    fun createUniqueId(): String = "#${System.currentTimeMillis()}"

    fun buildUserId(): String {
        return if (FlowManager.isActivationComplete() && SessionManager.getUserProfile() != null && SessionManager.getUserProfile().getAccountNumber() != null) {
            currentUserId = SessionManager.getUserProfile().getAccountNumber().toString()
            "${SessionManager.getUserProfile().getAccountNumber()}${"@telecom.example"}"
        } else {
            currentUserId = "Anonymous"
            "${AppInfoProvider.getDeviceId(VirginApp.getInstance())}${"@telecom.example"}"
        }
    }

    fun isConnected(): Boolean {
        return SendbirdChat.getConnectionState() == ConnectionState.OPEN
    }

    /**
     * A non-null error short-circuits and is handed to channelEvent wrapped in a
     * SendbirdException, with no connect attempt.
     */
    fun login(
        authToken: String?,
        error: VirginError?,
        onSendBirdSessionTokenRefresh: PermissionAware,
        channelEvent: ConnectHandler?,
        shouldRegister: Boolean
    ) {
        if (error != null) {
            channelEvent?.a(null, SendbirdException(error.errorMessage))
            return
        }
        SendbirdChat.connect(buildUserId(), authToken) { user, exception ->
            if (exception != null) {
                channelEvent?.a(null, exception)
                return@connect
            }
            SendbirdChat.connect(buildUserId(), authToken) { connectedUser, connectException ->
                if (channelEvent != null) {
                    channelEvent.a(connectedUser, connectException)
                }
            }
            // Runs inside the first connect callback, so it uses that callback's user and not the
            // one from the nested connect.
            SendBirdDesk.c(buildUserId(), authToken) {
                if (shouldRegister) {
                    updateUserInfo(user)
                }
            }
        }
    }

    // Updates the chat profile and then registers the push token
    private fun updateUserInfo(user: User?) {
        // Without a value from l() the method stops before any profile update or push
        // registration.
        if (user?.l() == null) {
            return
        }
        SendbirdChat.updateCurrentUserInfo(
            UserUpdateParams().apply {
                // currentUserId comes from the latest buildUserId call, which login makes before
                // reaching this point.
                e(currentUserId)
                f(user.l())
            }
        ) { exception ->
            if (exception != null) return@updateCurrentUserInfo
            PushTokenFetcher.fetchToken(VirginApp.getInstance()) { token, tokenException ->
                if (tokenException != null) return@fetchToken
                // A fetch error exits silently, while an empty or null token is only logged and no
                // registration takes place.
                if (token.isNotNullOrEmpty()) {
                    ChannelManager.instance.registerPushToken(token)
                } else {
                    AppLogger.logMessage("TOKEN IS NULL OR EMPTY")
                }
            }
        }
    }

    /**
     * Despite the name, this disconnects the session and calls the handler once, after the
     * disconnect completes.
     */
    fun addDisconnectHandler(handler: DisconnectHandler) {
        SendbirdChat.disconnect {
            handler.onDisconnected()
        }
    }

    fun removeHandler(handlerId: String) {
        SendbirdChat.removeConnectionHandler(handlerId)
    }

    // The ticket opens under the user's first name, with the full name as the customer.
    fun getTicketTitle(): String? = SessionManager.getUserProfile()?.getFirstName()

    fun getCustomerName(): String? = SessionManager.getUserProfile()?.getFullName()

    /**
     * Passing null removes any TokenRefreshHandler set by setTokenRefresher.
     */
    fun clearTokenRefresher() {
        SendbirdChat.setSessionHandler(null)
    }

    fun setTokenRefresher(onSendBirdSessionTokenRefresh: PermissionAware) {
        SendbirdChat.setSessionHandler(TokenRefreshHandler(onSendBirdSessionTokenRefresh))
    }

    fun interface AuthCallback {
        fun onResult(success: Boolean)
    }

    /**
     * Only the e override has behaviour: it reports true. Every other override is empty.
     */
    class ConnectionHandler(private val authCallback: AuthCallback?) : com.sendbird.android.handler.ConnectionHandler {
        override fun e() {
            authCallback?.onResult(true)
        }

        override fun a() {}
        override fun b() {}
        override fun d(userId: String) {}
        override fun f(userId: String) {}
    }

    class TokenRefreshHandler(private val permissionAware: PermissionAware) : SessionHandler() {
        override fun a() {
            AppLogger.logDebug("SendbirdChat session closed")
        }

        /**
         * The requester is passed on unchanged, so the PermissionAware decides how the new token
         * is supplied.
         */
        override fun d(sessionTokenRequester: SessionTokenRequester) {
            this.permissionAware.onSessionExpired(sessionTokenRequester)
        }
    }
}
