/*
 * Defines the stat event kinds, each with a wire key that serves as both its stored value and its
 * Gson serialized name. Each kind also has a config type and an external flag, which default to
 * DEFAULT and false.
 */
package com.sendbird.android.auth.stat

import com.google.gson.annotations.SerializedName

internal enum class StatEvent(
    val value: String,
    val statConfigType: StatConfigType = StatConfigType.DEFAULT,
    val isExternal: Boolean = false
) {
    @SerializedName("api:result")
    API_RESULT("api:result"),

    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect"),

    @SerializedName("ws:disconnect")
    WS_DISCONNECT("ws:disconnect"),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", statConfigType = StatConfigType.DAILY),

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

    @SerializedName("noti:stats")
    NOTIFICATION_STATS("noti:stats", statConfigType = StatConfigType.NOTIFICATION, isExternal = true);

    companion object {
        /**
         * Matches the key against value, ignoring case, so "WS:CONNECT" returns WS_CONNECT; a null
         * or unknown key gives null.
         */
        fun fromValue(statKey: String?): StatEvent? {
            return values().firstOrNull { it.value.equals(statKey, ignoreCase = true) }
        }
    }
}
