/*
 * Holds application settings read from a server JSON object, and update refreshes them from a
 * later object. Each of the three optional keys keeps its previous value when update gets null for
 * it, but the stored json is always replaced. update, toString and the attribute getter
 * synchronize on the instance, and attributesInUse hands out a copy, so callers never see a list
 * that is half updated.
 */
package com.sendbird.android.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getBooleanOrNull
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringList

/**
 * Stores the status of the application.
 */
class AuthAppInfo(json: JsonObject) {
    var json: JsonObject = json
        private set

    /**
     * Contains the attributes of the application.
     */
    private val mutableAttributes = mutableListOf<String>()

    val attributesInUse: List<String> @Synchronized get() = mutableAttributes.toList()

    /**
     * Specifies whether the SDK log upload is allowed or not.
     */
    var isAllowSdkStatsUpload: Boolean = true
        private set

    /**
     * Specifies the interval to dedup request.
     */
    var requestDedupIntervalMs: Long? = null
        private set

    init {
        update(json)
    }

    @Synchronized
    fun update(json: JsonObject) {
        // When a list comes back it replaces all the attributes. A null result keeps the old
        // attributes.
        getStringList(json, "application_attributes")?.let {
            mutableAttributes.apply {
                clear()
                addAll(it)
            }
        }

        getBooleanOrNull(json, "allow_sdk_log_ingestion")?.let {
            isAllowSdkStatsUpload = it
        }

        getLongOrNull(json, "request_dedup_interval_ms")?.let {
            requestDedupIntervalMs = it
        }
        // The raw json is assigned after the parsed fields, and this happens even when none of the
        // keys were present.
        this.json = json
    }

    @Synchronized
    override fun toString(): String {
        return "AuthAppInfo{attributesInUse=$attributesInUse, allowSdkStatsUpload=$isAllowSdkStatsUpload, requestDedupIntervalInMillis=$requestDedupIntervalMs}".trimMargin()
    }
}
