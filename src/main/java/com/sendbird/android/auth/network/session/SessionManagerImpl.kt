/*
 * Drives the session lifecycle from connection commands. A connecting command loads the stored
 * session for its user and starts a refresher, an authenticated command offers a new key to that
 * session, and logout drops both and wipes storage. The refresher reports back through the
 * SessionStorage methods, which forward refresh outcomes to two optional listeners and apply new
 * keys through Session's priority rule. requestSession does nothing until a connecting command has
 * created a refresher.
 */
package com.sendbird.android.auth.network.session

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import chat.callbacks.MessageListener
import chat.callbacks.RequestListener
import chat.callbacks.ResultListener
import chat.callbacks.SessionStorage
import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.network.connection.LogoutReason
import connection.command.AuthenticatedCommand
import connection.command.ConnectingCommandBase
import connection.command.DisconnectedCommand
import connection.command.LogoutCommand
import connection.command.ReconnectingCommand
import connection.command.StoppedCommand
import logging2.Logger2
import refresh.RequestSessionCommand
import request.Command2
import net.rentarex.CommandHandler
import service.Service
import java.util.concurrent.Future

internal class SessionManagerImpl(
    private val context: AuthSession
) : SessionProvider, SessionStorage, CommandHandler {
    override var session: Session? = null
    private val keyPrefs: SessionKeyPrefs by lazy { SessionKeyPrefs(context.applicationContext) }
    private var refresher: SessionRefresher? = null

    override val token: String?
        get() = session?.sessionKey

    @AnyThread
    override fun requestSession(type: Int): Future<SessionRefreshResult>? {
        Logger2.dev("refreshSession: $type, session null: ${session == null}.")
        // Null when no refresher exists, that is, before the first connecting command or after
        // logout; the current time is passed as the refresh start.
        return refresher?.refresh(type, System.currentTimeMillis())
    }

    @WorkerThread
    override fun saveSession(refreshResult: SessionRefreshResult) {
        Logger2.debug("onUpdateSessionTaskFinished: $refreshResult")
        // Only a first refresh sends onStart; later SessionRefreshed results and any other result
        // types are ignored.
        when (refreshResult) {
            is SessionRefreshed -> {
                if (refreshResult.firstRefresh) {
                    sessionListener?.onStart()
                    tokenManager?.onStart()
                }
            }

            is ErrorState -> {
                sessionListener?.onProgress(refreshResult.exception)
                tokenManager?.onMessageSent(refreshResult.exception)
            }

            is SessionRefreshCompleted -> {
                // tokenManager is notified only when sessionListener invokes the lambda, and not
                // at all if sessionListener is null.
                sessionListener?.onResponse { tokenManager?.onComplete() }
            }

            else -> {}
        }
    }

    @WorkerThread
    override fun removeSession(sessionTokenRequester: ResultListener) {
        Logger2.debug("fetchNewToken")
        tokenManager?.onFailed(sessionTokenRequester)
    }

    @WorkerThread
    override fun validateSession(sessionKeyInfo: SessionKeyInfo): Boolean {
        // Returns false when there is no session or when the current key's services outweigh the
        // new ones.
        return session?.setSessionKey(sessionKeyInfo) ?: false
    }

    @WorkerThread
    override fun loadSessions(): List<Service> {
        return session?.services ?: emptyList()
    }

    var sessionListener: RequestListener? = null
    var tokenManager: MessageListener? = null

    fun hasStoredToken(): Boolean {
        // Checks storage for any token, regardless of which user saved it or whether it can be
        // decrypted.
        return keyPrefs.storedSessionToken != null
    }

    fun hasChatService(): Boolean {
        return session?.services?.contains(Service.Chat) == true
    }

    val isFeedSession: Boolean
        get() = hasFeedSession(this)


    override fun handleCommand(command: Command2) {
        Logger2.dev("onCommand(command: $command)")
        when {
            command is AuthenticatedCommand -> {
                Logger2.dev("AuthenticationCommand ${command::class.java}")
                Logger2.debug("_____ connected session=${session != null}")
                // Commands without a session key are ignored, and with no session the key is built
                // but dropped.
                val accessToken = command.sessionKey ?: return
                SessionKeyInfo(accessToken, command.services).also {
                    session?.setSessionKey(it)
                }
            }

            command is ConnectingCommandBase -> createNewSession(command)
            command is LogoutCommand -> logoutSession(command.reason)
            command is ReconnectingCommand || command == DisconnectedCommand || command is StoppedCommand -> {}
            // The returned Future is discarded; results arrive through saveSession.
            command is RequestSessionCommand -> requestSession(command.refreshType)
        }
    }

    @Synchronized
    private fun createNewSession(connectingCommand: ConnectingCommandBase) {
        Logger2.debug("createNewSession: ${connectingCommand.userId}")
        // An interrupting cancel clears any previous user's session and refresher before the new
        // user's stored key is loaded.
        clearSession(true)
        session = Session.load(connectingCommand.userId, keyPrefs)
        // useCache follows context.isActive as read at creation time.
        refresher = SessionRefresher2(
            context = context,
            token = connectingCommand.authToken,
            useCache = context.isActive,
            sessionStorage = this
        )
    }

    private fun logoutSession(reason: LogoutReason) {
        Logger2.debug(">> SessionManagerImpl::logoutSession($reason)")
        // A revoked-token logout cancels the refresher without interruption, and every other
        // reason interrupts it; storage is wiped in all cases.
        clearSession(interruptRefresher = reason != LogoutReason.SESSION_TOKEN_REVOKED)
        keyPrefs.clear()
    }

    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger2.debug("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        refresher?.cancel(interruptRefresher)
        refresher = null
    }
}
