/*
 * Records one WebSocket connection attempt as a WS_CONNECT stat. toJson nests the attempt's fields
 * under "data" inside the object that TypedStat builds.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.putValue

/**
 * The alternate serialized names let Gson read entries that use camelCase keys, while toJson
 * always writes the snake_case keys.
 */
internal data class WebSocketConnectionStat(
    @SerializedName("connection_id") private val connectionId: String,
    @SerializedName("host_url", alternate = ["hostUrl"]) private val hostUrl: String,
    @SerializedName("success", alternate = ["isSucceeded"]) private val success: Boolean,
    @SerializedName("latency") private val webSocketOpenedLatency: Long,
    @SerializedName("accum_trial") private val accumulatedTrial: Int,
    @SerializedName("logi_latency") private val logiReceivedLatency: Long?,
    @SerializedName("error_code", alternate = ["errorCode"]) private val errorCode: Int?,
    @SerializedName("error_description", alternate = ["errorDescription"]) private val errorDescription: String?,
    @SerializedName("is_soft_rate_limited") private val isSoftRateLimited: Boolean,
) : TypedStat(StatEvent.WS_CONNECT) {
    override fun toJson(): JsonObject {
        val data = JsonObject()
        data.addProperty("connection_id", connectionId)
        data.addProperty("host_url", hostUrl)
        data.addProperty("success", success)
        data.addProperty("latency", webSocketOpenedLatency)
        data.addProperty("accum_trial", accumulatedTrial)
        // The three nullable fields go through the putValue helper instead of addProperty, so how
        // a null is written depends on that helper.
        data.putValue("logi_latency", logiReceivedLatency)
        data.putValue("error_code", errorCode)
        data.putValue("error_description", errorDescription)
        data.addProperty("is_soft_rate_limited", isSoftRateLimited)

        // The base object is fetched only after the payload is complete, and "data" is then added
        // on top of whatever TypedStat.toJson returned.
        val json = super.toJson()
        json.add("data", data)
        return json
    }
}
