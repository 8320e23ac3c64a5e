/*
 * Records the outcome of one API call. When parseStat reads it back, Gson maps the fields by their
 * camelCase SerializedName2 names. toJson instead writes them into a nested "data" object under
 * different keys (success, method, error_code, error_description), added to the object from
 * TypedStat's toJson; the nullable error fields go through putValue rather than addProperty.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putValue
import json.SerializedName2

internal data class ApiResultStat(
    @SerializedName2("endpoint")
    private val endpoint: String,
    @SerializedName2("httpMethod")
    private val httpMethod: String,
    @SerializedName2("isSucceeded")
    private val isSucceeded: Boolean,
    @SerializedName2("latency")
    private val latency: Long,
    @SerializedName2("errorCode")
    private val errorCode: Int?,
    @SerializedName2("errorDescription")
    private val errorDescription: String?
) : TypedStat(StatEvent.API_RESULT) {
    override fun toJson() = super.toJson().apply {
        add("data", JsonObject().apply {
            addProperty("endpoint", endpoint)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            addProperty("method", httpMethod)
            putValue("error_code", errorCode)
            putValue("error_description", errorDescription)
        })
    }
}
