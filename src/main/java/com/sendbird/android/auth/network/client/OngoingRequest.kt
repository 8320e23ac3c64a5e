/*
 * Pairs a shared request task with its creation time for expiry checks.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonElement
import java.util.concurrent.FutureTask

internal data class OngoingRequest(
    val requestedAt: Long,
    val future: FutureTask<JsonElement>
)
