/*
 * A stat for one WebSocket disconnect. toJson nests success, the error code and the description
 * under "data", on top of the object from TypedStat's toJson, and prefixes the description with
 * "cause=". onSessionRefreshed, for example, passes "session_expired", which is written as
 * "cause=session_expired". success defaults to true even when an error code is given.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import json.SerializedName2

internal data class WebSocketDisconnectedStat(
    @SerializedName2("success")
    private val success: Boolean = true,
    @SerializedName2("error_code")
    private val errorCode: Int,
    @SerializedName2("error_description")
    private val errorDescription: String
) : TypedStat(StatEvent.WS_DISCONNECT) {
    override fun toJson(): JsonObject {
        val params = JsonObject().apply {
            addProperty("success", success)
            addProperty("error_code", errorCode)
            addProperty("error_description", "cause=${errorDescription}")
        }
        return super.toJson().apply {
            add("data", params)
        }
    }

    companion object
}
