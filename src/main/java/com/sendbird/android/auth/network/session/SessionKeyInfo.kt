/*
 * Pairs a session key with its services and converts both to and from a JSON object that stores
 * the services as one comma-joined string.
 */
package com.sendbird.android.auth.network.session

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getStringOrNull
import service.Service

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>
) {
    fun toJson() = JsonObject().apply {
        addProperty("session_key", sessionKey)
        addProperty("services", services.joinToString(",") { it.value })
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.getStringOrNull("session_key")
            val services = json.getStringOrNull("services")?.split(",")?.mapNotNull {
                Service.fromValue(it)
            }
            // Returns null when either field is missing. Names for which Service.fromValue returns
            // null are dropped, so the list may be empty.
            return sessionKey?.takeIf { services != null }?.let { SessionKeyInfo(it, services!!) }
        }
    }
}
