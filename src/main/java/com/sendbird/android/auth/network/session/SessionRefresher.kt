/*
 * Starts a refresh of a given type and start time as a Future, and cancels work, optionally
 * interrupting it.
 */
package com.sendbird.android.auth.network.session

import java.util.concurrent.Future

internal interface SessionRefresher {
    fun refresh(type: Int, startTime: Long): Future<SessionRefreshResult>

    fun cancel(interruptRefresher: Boolean)
}
