/*
 * Holds app configuration parsed from a Gson JsonObject: a map of raw config elements plus the
 * has_more, next and ts fields.
 */
package settings

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.q
import logger.Logger2

data class AppSettings(
    val configs: Map<String, JsonElement>,
    val hasMore: Boolean,
    val next: String,
    val ts: Long,
) {
    constructor(json: JsonObject) : this(
        try {
            json.getAsJsonObject("configs").entrySet().associate { (key, value) ->
                key to value
            }
        } catch (e: Exception) {
            Logger2.warn("Failed to parse configs", e)
            emptyMap()
        },
        q.m(json, "has_more", false),
        q.C(json, "next", ""),
        q.A(json, "ts", 0L),
    )
}
