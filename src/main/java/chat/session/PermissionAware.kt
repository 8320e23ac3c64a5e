package chat.session

import com.sendbird.android.handler.SessionTokenRequester

/**
 * A screen that can supply a new chat session token: [SendbirdSessionManager.TokenRefreshHandler] hands it the
 * requester when the chat session expires, and the screen answers through it.
 */
interface PermissionAware {
    fun onSessionExpired(sessionTokenRequester: SessionTokenRequester)
}
