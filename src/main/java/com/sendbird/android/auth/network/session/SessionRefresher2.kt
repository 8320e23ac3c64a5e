/*
 * Refreshes an expired session on a background task queue, asking the app for a new token through
 * the storage callback when needed and then getting a new session key. refresh() wraps each
 * request in a RefreshTask, and call() runs refreshSession(), which picks between revoking,
 * skipping, fetching a token and fetching a key based on the error code. Key fetching tries the
 * LOGI command when authenticated and falls back to the HTTP SessionRequest. lastRefreshedTs is
 * shared by all tasks so that requests made before the latest successful refresh return without
 * work. cancel() clears the callback, after which tasks can no longer fetch tokens, load services
 * or save results.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.internal.utils.AuthException
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.internal.utils.ExecutorUtils
import com.sendbird.android.auth.internal.utils.Response2
import com.sendbird.android.auth.internal.utils.TaskQueue
import com.sendbird.android.auth.internal.utils.TimeoutLock
import com.sendbird.android.auth.internal.utils.getStringListOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.seconds
import app.network2.ErrorCodes
import chat.callbacks.ResultListener
import chat.callbacks.SessionStorage
import exception.ConnectionNotMadeException
import exception.SendbirdException
import logging.Logger
import command.BaseCommand
import command.LogiCommand
import command.LogiEventCommand
import service.Service
import request.SessionRequest
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

/**
 * sessionToken is replaced when the app supplies a new token, and callback is set to null by
 * cancel(), so both are mutable.
 */
internal class SessionRefresher2(
    private val context: AuthSession,
    private var sessionToken: String?,
    private val expiringSession: Boolean,
    private var callback: SessionStorage?
) : SessionRefresher {

    private val queue: TaskQueue = ExecutorFactory.newDispatcher("sr_stq")
    /**
     * Set only by markRefreshed(); a task whose requestTs is earlier than this value skips the
     * refresh.
     */
    private val lastRefreshedTs = AtomicLong(0L)

    override fun cancel(force: Boolean) {
        Logger.debug("destroy session refresher($force)")
        // Cleared before closing the queue so that tasks still running see a null callback and
        // stop fetching tokens or saving results.
        callback = null
        queue.close(force)

        if (force) {
            ExecutorUtils.shutdownNow(queue)
        } else {
            ExecutorUtils.shutdown(queue)
        }
    }

    /**
     * Synchronized so that concurrent callers submit to the queue one at a time; the refresh
     * itself runs later on the queue.
     */
    @Synchronized
    override fun refresh(
        errorCode: Int,
        requestTs: Long
    ): Future<SessionRefreshResult> {
        Logger.debug("submitRefreshTask. code: $errorCode, requestTs: $requestTs")

        return ExecutorUtils.submit(queue, RefreshTask(errorCode, requestTs))
    }

    override fun toString(): String {
        return "SessionRefresher(" +
            "hasAuthToken=${!sessionToken.isNullOrEmpty()}, " +
            "expiringSession=$expiringSession, " +
            "lastRefreshedTs=$lastRefreshedTs)"
    }

    /**
     * errorCode is a var because the task rewrites it as it moves from token refresh to key
     * refresh and back.
     */
    private inner class RefreshTask(private var errorCode: Int, private val requestTs: Long) : Callable<SessionRefreshResult> {

        private fun fetchNewToken(): String? {
            // The listener releases this lock from whatever thread the app calls it on; await()
            // below blocks this task until then or until fetchTimeout seconds pass.
            val autoLock = TimeoutLock("au-ft", context.cache.fetchTimeout.seconds)
            var success = false
            var token: String? = null
            Logger.debug("request for new token")
            (callback ?: run { autoLock.dispose(); throw SendbirdException("Failed to get access token.", 800500) }).removeSession(object : ResultListener {
                // In this listener onSuccess marks a declined request and onFailure carries the
                // token; success and token are read only after await() returns.
                override fun onSuccess() {
                    // app (client) failed to provide the new token
                    Logger.debug("Failed to retrieve session token")
                    success = false
                    autoLock.release()
                }
                override fun onFailure(newToken: String?) {
                    // app (client) provide the new token
                    Logger.debug("Session token retrieved")
                    Logger.internal("new session token : ${newToken?.let { "***" }}")
                    success = true
                    token = newToken
                    autoLock.release()
                }
            })

            try {
                Logger.debug("waiting for new token")
                autoLock.await()
            } catch (e: AuthException) {
                // An AuthException from await() is reported as a timeout with 800500; any other
                // exception is reported as an interruption with 800502.
                throw SendbirdException("Timeout on getting new token.", 800500)
            } catch (e: Exception) {
                throw SendbirdException("Interrupted on getting new token.", 800502)
            } finally {
                autoLock.dispose()
            }

            Logger.debug("fetch token success : $success")
            Logger.internal("token : ${token?.let { "***" }}")

            // Covers a declined request; a null callback has already thrown above.
            if (!success) {
                throw SendbirdException("Failed to get access token.", 800500)
            }
            // Can be null even when success is true, if the app passed a null token;
            // refreshSession() treats that as a revoked session.
            return token
        }

        private val isKeyExpired: Boolean
            get() = errorCode == 400309
        private val isTokenExpired: Boolean
            get() = errorCode == 400302

        private val isAnyExpired: Boolean
            get() = isKeyExpired || isTokenExpired

        private fun refreshSession(): SessionRefreshResult {
            // Auth failure codes end the refresh at once, with no token or key request; 400300 and
            // 400301 get their own messages.
            if (ErrorCodes.isAuthFailure(errorCode)) {
                Logger.debug("Revoked error code. $errorCode")
                return SessionRevoked(SendbirdException(
                    when (errorCode) {
                        400300 -> "User has been deactivated"
                        400301 -> "User is not found"
                        else -> "Session token has been revoked"
                    }, errorCode))
            }

            // Example: a request stamped 1000 while the last refresh finished at 1500 returns
            // SessionRefreshed(false), because the session already changed after the failing
            // request.
            if (requestTs < lastRefreshedTs.get()) {
                Logger.debug("already refreshed.")
                return SessionRefreshed(false)
            }

            if (sessionToken.isNullOrEmpty()) {
                Logger.debug("guest login.")
                // With no token there is nothing for the app to replace, so the task goes straight
                // to the key branch.
                errorCode = 400309
            }

            var tokenRefreshed = false

            var retryCount = 0
            // The post-increment makes the body run at most three times; after three full passes
            // retryCount ends at 4, and a break on the first pass leaves it at 1.
            while (retryCount++ < 3) {
                Logger.debug("retryCount : $retryCount,  tokenExpired : $isTokenExpired, keyExpired : $isKeyExpired")

                if (isTokenExpired) {
                    val token = try {
                        fetchNewToken()
                    } catch (e: SendbirdException) {
                        Logger.debug("fetch token exception: $e")
                        return ErrorState(e)
                    }

                    if (token == null) {
                        Logger.trace("App declined to refresh the session")
                        return SessionRevoked(SendbirdException(
                            "App declined to refresh the session",
                            800500
                        ))
                    }
                    // Switching errorCode to the key-expired code makes the same pass continue
                    // into the key refresh with the new token.
                    sessionToken = token
                    errorCode = 400309
                    Logger.trace("token refresh done")
                    tokenRefreshed = true
                }

                // When errorCode is neither expired code, each pass does nothing and the method
                // returns SessionRefreshed(true) after the loop.
                if (!isKeyExpired) { continue }

                try {
                    val sessionKeyInfo = refreshSessionKey()
                    Logger.debug("refresh done: $sessionKeyInfo")

                    // A null key or a validateSession result other than true, including a null
                    // callback, fails the refresh with 800502.
                    val saved = sessionKeyInfo != null && callback?.validateSession(sessionKeyInfo) == true
                    if (!saved) {
                        Logger.debug("Session refreshed without exception, but failed to refresh with the new key. (Failed to get key or services are empty.)")
                        return ErrorState(SendbirdException(
                            "Session refreshed without exception, but failed to refresh with the new key. " +
                                "(Failed to get key or services are empty.)",
                            800502
                        ))
                    }

                    // Resets errorCode to 0, so the check after the loop sees nothing expired and
                    // returns SessionRefreshed(true).
                    markRefreshed()
                    break
                } catch (e: SendbirdException) {
                    Logger.dev("refresh exception: $e")

                    when {
                        // The server code becomes the new errorCode, so the next pass fetches a
                        // token or a key again based on it.
                        ErrorCodes.isInvalidSession(e.code) -> {
                            errorCode = e.code

                            // If the app already supplied a token in this task and the server
                            // still reports an expired token, another request to the app would not
                            // help.
                            if (tokenRefreshed && isTokenExpired) {
                                Logger.debug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                                return ErrorState(SendbirdException(
                                    "Invalid token passed on from SessionHandler.onSessionTokenRequired().", 800502
                                ))
                            }
                        }
                        ErrorCodes.isAuthFailure(e.code) -> {
                            Logger.debug("Invalid token passed on from SessionHandler.onSessionTokenRequired().")
                            return SessionRevoked(e)
                        }
                    }
                }
            }

            // Reached when every pass failed and the last error code is still an expired one.
            if (retryCount >= 3 && isAnyExpired) {
                Logger.debug("Max retry for updating session key has exceeded.")
                return ErrorState(SendbirdException(
                    "Max retry for updating session key has exceeded.", 800502
                ))
            }
            return SessionRefreshed(true)
        }

        private fun refreshByApi(): SessionKeyInfo? {
            try {
                Logger.debug("refreshing by api")

                val currentUser = context.webSocket
                    ?: throw ConnectionNotMadeException("currentUser is not set when trying to refresh the session.")

                // A null result here, whether from a null callback or a null list, is reported as
                // a logged-out refresher.
                val services = callback?.loadSessions()
                    ?: throw SendbirdException("Session refresher has been destroyed.(user logged out)", 800502)

                val sessionRequest = SessionRequest(context.appId, sessionToken, services, expiringSession, currentUser.userId)
                when (val result = context.requestQueue.request(sessionRequest)) {
                    is Response2.Success -> {
                        Logger.debug("refresh sessionKey by API succeeded")
                        Logger.internal("refresh sessionKey by API succeeded : ${result.value}")

                        val json = result.value.asJsonObject
                        // A response without a key returns null, which refreshSession() turns into
                        // an ErrorState.
                        val key = json.getStringOrNull("key") ?: return null
                        val services = json.getStringListOrDefault("services", emptyList())
                            .mapNotNull(Service::fromString)
                        return SessionKeyInfo(key, services)
                    }
                    is Response2.Failure -> {
                        Logger.debug("refresh sessionKey by API failed : $result")
                        throw result.error
                    }
                }
            } catch (e: Exception) {
                // Any other exception, including ConnectionNotMadeException, is rewrapped as
                // 800502 with its message, so callers only need to catch SendbirdException.
                throw if (e is SendbirdException) {
                    e
                } else {
                    SendbirdException(e.message, 800502)
                }
            }
        }

        private fun refreshByLogi(): SessionKeyInfo? {
            val logiCommand = LogiCommand(sessionToken, expiringSession)
            Logger.debug("logiCommand : $logiCommand")

            var logiResponse: BaseCommand? = null
            val autoLock = TimeoutLock("sr-rskbl", context.cache.sessionRefreshTimeout.seconds)
            context.requestQueue.sendCommand(true, logiCommand) { response: Response2<BaseCommand> ->
                if (response is Response2.Success) {
                    // A Failure response leaves logiResponse null, which ends in the "Didn't
                    // receive any response" exception below.
                    logiResponse = response.value
                }
                autoLock.release()
            }
            try {
                autoLock.await()
            } catch (e: AuthException) {
                throw SendbirdException("Timed out on receiving new session key.", 800502)
            } catch (e: InterruptedException) {
                throw SendbirdException("Interrupted on receiving new session key.", 800502)
            } finally {
                autoLock.dispose()
            }

            Logger.debug("logiResponse : $logiResponse")
            val response = logiResponse
            if (response is LogiEventCommand) {
                when (response) {
                    is LogiEventCommand.LogiKeySuccess -> {
                        val (_, key, _, services) = response.loginInfo
                        // A null key returns null from the method, not only from the constructor
                        // call.
                        return SessionKeyInfo(key ?: return null, services.toList())
                    }
                    is LogiEventCommand.LogiKeyError -> {
                        val error = response.error
                        Logger.debug("received error in LOGI response. $error")
                        // The LOGI error is rethrown so that refreshSessionKey() can decide
                        // whether to fall back to the API.
                        throw  error
                    }
                }
            }
            throw SendbirdException("Didn't receive any response on session key.", 800502)
        }

        private fun markRefreshed() {
            errorCode = 0
            // Tasks submitted before this time are skipped by the requestTs check.
            lastRefreshedTs.set(System.currentTimeMillis())
            Logger.trace("refreshed on : ${lastRefreshedTs.get()}")
        }

        private fun refreshSessionKey(): SessionKeyInfo? {
            val connected = context.isAuthenticated
            Logger.debug("connected : $connected")

            return if (connected) {
                try {
                    refreshByLogi()
                } catch (e: SendbirdException) {
                    // Recoverable codes are passed up for the retry loop; any other LOGI failure
                    // falls back to the HTTP request.
                    if (ErrorCodes.isRecoverable(e.code)) {
                        throw e
                    }
                    Logger.debug("refreshed by LOGI exception : ${Logger.instance.throwableToString(e)}")
                    refreshByApi()
                }
            } else {
                refreshByApi()
            }
        }

        override fun call(): SessionRefreshResult {
            Logger.debug("update job start")

            val refreshed = refreshSession()
            Logger.debug("refresh session result: $refreshed, queued count: ${queue.queuedCount}")

            // Every result is stored, errors and revocations included, unless cancel() has already
            // cleared the callback.
            callback?.saveSession(refreshed)

            return refreshed
        }
    }

}
