/*
 * Parses a login response JSON once, in the constructor, into read-only fields. The same json
 * object goes to CurrentUser, ConnectionManager and AuthAppInfo, and each of them reads its own
 * keys from it. Equality and the hash use only the session and the raw json, not the parsed
 * fields.
 */
package com.sendbird.android.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getJsonObjectOrDefault
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLong
import com.sendbird.android.auth.internal.utils.getStringListOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.network.connection.ConnectionManager
import com.sendbird.android.auth.stat.StatConfig
import service.Service
import user.CurrentUser

/**
 * Object that represents a log in command
 */
class LoginInfo(private val context: AuthSession, val json: JsonObject) {
    /**
     * Get session key
     */
    val key: String?

    val encryptionKey: String?

    /**
     * Get new session key
     */
    val newKey: String?

    /**
     * Get connection info
     */
    val connectionInfo: ConnectionManager

    /**
     * Info of AuthSessionImpl
     */
    val appInfo: AuthAppInfo

    val sessionInfo: CurrentUser

    /**
     * Date on which device token was last deleted
     */
    val deviceTokenLastDeletedAt: Long

    val services: List<Service>

    val logPublishConfig: Map<String, StatConfig>

    init {
        sessionInfo = CurrentUser(context, json = json)
        key = getStringOrNull(json, "key")
        encryptionKey = getStringOrNull(json, "ekey")
        newKey = getStringOrNull(json, "new_key")
        connectionInfo = ConnectionManager(json)
        appInfo = AuthAppInfo(json = json)

        // A missing timestamp becomes 0.
        deviceTokenLastDeletedAt = getLong(json, "device_token_last_deleted_at", 0)

        // A missing list gives no services. Names that Service.fromName maps to null are dropped.
        services = getStringListOrDefault(json, "services", emptyList())
            .mapNotNull(Service::fromName)

        val configJson = getJsonObjectOrNull(json, "log_publish_config")
        // Each entry becomes a StatConfig keyed by its feature name, with an empty JsonObject as
        // the fallback for the entry's value. For example, a config of {"a":{...},"b":{...}} gives
        // a map with keys "a" and "b". With no config object the map is empty.
        logPublishConfig = configJson?.entrySet()?.associate { (featureName, configJson) ->
            featureName to StatConfig(getJsonObjectOrDefault(configJson, JsonObject()))
        } ?: emptyMap()
    }

    /**
     * Two instances are equal when they share an equal session and an equal json, even if they
     * were parsed separately.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginInfo) return false

        if (context != other.context) return false
        return json == other.json
    }

    /**
     * Built from the same two values as equals, so instances that are equal also have equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + json.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginInfo(context=${context
        }, json=${json
        })"
    }
}
