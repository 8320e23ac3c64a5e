package com.sendbird.android.auth

import androidx.annotation.AnyThread
import com.sendbird.android.auth.network.session.SessionRefreshResult
import java.util.concurrent.Future

/**
 * requestSession may be called from any thread; the result arrives through the returned Future.
 */
interface TokenSource {
    /**
     * Get valid state of the token
     */
    val isValid: Boolean

    /**
     * Get current token
     */
    fun getToken(): String?

    /**
     * Request session key for current token
     */
    @AnyThread
    fun requestSession(previous: Int): Future<SessionRefreshResult>
}
