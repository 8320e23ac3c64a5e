/*
 * Holds one user's current session key and the services it covers, and persists every accepted key
 * through SessionKeyPrefs. load rebuilds a session from whatever is stored for that user.
 * setSessionKey replaces the key only when the new services do not rank below the current ones, so
 * a lower-weighted key cannot overwrite a higher one.
 */
package com.sendbird.android.auth.network.session

import logging2.Logger2
import service.Service

internal data class Session(
    val userId: String,
    private var sessionKeyInfo: SessionKeyInfo?,
    private val sessionKeyPrefs: SessionKeyPrefs
) {

    val services
        get() = sessionKeyInfo?.services ?: emptyList()

    val sessionKey
        get() = sessionKeyInfo?.sessionKey

    /**
     * Only the first listed service is checked, so a key whose list is Chat then Feed does not
     * count as a feed session.
     */
    val isFeedSession: Boolean
        get() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    /**
     * Locked so the priority check and the replacement happen as one step for concurrent callers.
     */
    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger2.debug(
            ">> Session::setSessionKey(), " +
                "current service=${this.sessionKeyInfo?.services}, " +
                "new service=${sessionKeyInfo.services}"
        )
        // Keep the current key if its services have a higher priority than the new ones
        this.sessionKeyInfo?.apply {
            // Elvis binds tighter than >, so an empty new list compares as weight 0. For example,
            // a current max of 2 against a new max of 1 keeps the current key, while equal weights
            // let the new key replace it.
            if (services.isNotEmpty() && services.maxOf { it.weight } > sessionKeyInfo.services.maxOfOrNull {
                it.weight
            } ?: 0
            ) {
                Logger2.debug("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }
        this.sessionKeyInfo = sessionKeyInfo
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    companion object {
        fun load(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session {
            val sessionKeyInfo =
                sessionKeyPrefs
                    .loadSessionKeyInfo(userId)
                    ?.let { SessionKeyInfo(it.sessionKey, it.services) }
            return Session(userId, sessionKeyInfo, sessionKeyPrefs)
        }
    }
}
