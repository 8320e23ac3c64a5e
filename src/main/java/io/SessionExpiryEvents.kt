package io

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Announces that the server ended the session, with the message to show; the open screen signs the user out. */
object SessionExpiryEvents {
    private val expiries = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    fun notifySessionExpired(message: String?) {
        expiries.tryEmit(message)
    }

    fun expiryFlow(): Flow<String?> = expiries
}
