/*
 * Turns stored JSON strings back into stat objects, with each parser owning its own subset of
 * StatEvent types. Each one reads the object's "type" field, maps it through StatEvent.from, and
 * deserializes the whole string with the shared Gson into the matching class. Unparsable JSON, a
 * missing or unknown type, a type owned by another parser, or a Gson exception all give null; the
 * exception is logged at debug level.
 */
package com.sendbird.android.auth.stat

import com.sendbird.android.auth.AuthGson
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.parseJsonObjectOrNull
import logging2.Logger

internal fun String.parseLocalCacheStat(): DailyStat? {
    val json = parseJsonObjectOrNull(this) ?: return null
    val type = StatEvent.from(json.getStringOrNull("type")) ?: return null

    return try {
        // The when lists every StatEvent as an expression, so adding a new type stops compilation
        // until each parser decides whether it owns that type.
        when (type) {
            StatEvent.FEATURE_LOCAL_CACHE ->
                AuthGson.gson.fromJson(this, LocalCacheStat::class.java)
            StatEvent.WS_CONNECT -> null
            StatEvent.FEATURE_LOCAL_CACHE_EVENT -> null
            StatEvent.API_RESULT -> null
            StatEvent.WS_DISCONNECT -> null
            StatEvent.NOTIFICATION_STATS -> null
        }
    } catch (e: Exception) {
        Logger.debug(e)
        null
    }
}

internal fun String.parseStat(): TypedStat? {
    val json = parseJsonObjectOrNull(this) ?: return null
    val type = StatEvent.from(json.getStringOrNull("type")) ?: return null

    // parseStat owns four types: local-cache events, WebSocket connect, API results and WebSocket
    // disconnect. FEATURE_LOCAL_CACHE belongs to parseLocalCacheStat and NOTIFICATION_STATS to
    // parseNotificationStat, so both give null here.
    val stat = try {
        when (type) {
            StatEvent.FEATURE_LOCAL_CACHE -> null
            StatEvent.FEATURE_LOCAL_CACHE_EVENT ->
                AuthGson.gson.fromJson(this, LocalCacheEventStat::class.java)
            StatEvent.WS_CONNECT ->
                AuthGson.gson.fromJson(this, WebSocketConnectionStat::class.java)
            StatEvent.API_RESULT ->
                AuthGson.gson.fromJson(this, ApiResultStat::class.java)
            StatEvent.WS_DISCONNECT ->
                AuthGson.gson.fromJson(this, WebSocketDisconnectedStat::class.java)

            StatEvent.NOTIFICATION_STATS -> null
        }
    } catch (e: Exception) {
        Logger.debug(e)
        null
    }
    return stat
}

internal fun String.parseNotificationStat(): BaseStat? {
    val json = parseJsonObjectOrNull(this) ?: return null
    val type = StatEvent.from(json.getStringOrNull("type")) ?: return null

    return try {
        when (type) {
            StatEvent.NOTIFICATION_STATS -> AuthGson.gson.fromJson(this, NotificationStat::class.java)
            StatEvent.WS_CONNECT -> null
            StatEvent.FEATURE_LOCAL_CACHE_EVENT -> null
            StatEvent.API_RESULT -> null
            StatEvent.WS_DISCONNECT -> null
            StatEvent.FEATURE_LOCAL_CACHE -> null
        }
    } catch (e: Exception) {
        Logger.debug(e)
        null
    }
}
