/*
 * Extension helpers on Gson's JsonObject that read typed values by key and write Kotlin values
 * into JSON. Each reader comes in layers: the OrNull form delegates to an element-level
 * conversion, the default form falls back through the elvis operator, and the OrThrow form raises
 * MalformedDataException. Map readers copy entries into an insertion-ordered LinkedHashMap through
 * putIfNotNull. All writers funnel into putValue, and the put...IfNotEmpty wrappers gate it
 * through putIf.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import exception.MalformedDataException

internal fun JsonObject.getString(key: String, default: String): String =
    getStringOrNull(key) ?: default

internal fun JsonObject.getStringOrNull(key: String): String? =
    get(key)?.getStringOrNull()

/**
 * lazyMessage runs only when the value is absent, so the default text, which prints the whole
 * object, is never built on success.
 */
internal fun JsonObject.getStringOrThrow(
    key: String,
    lazyMessage: () -> String = { expectedMessage("String", key, this) },
): String =
    getStringOrNull(key) ?: throw MalformedDataException(lazyMessage())

/**
 * Returns null when parsing fails, and also when the text parses to something other than an
 * object, such as an array or a number, because asJsonObject throws there and the catch absorbs
 * it.
 */
internal fun String.parseJsonObjectOrNull(): JsonObject? =
    try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        null
    }

internal fun JsonObject.getIntMap(): Map<String, Int> {
    val map = LinkedHashMap<String, Int>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.getIntOrNull())
    }
    return map
}

internal fun JsonObject.getJsonArrayMap(): Map<String, JsonArray> {
    val map = LinkedHashMap<String, JsonArray>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.getJsonArrayOrNull())
    }
    return map
}

internal fun JsonObject.getJsonElementMap(): Map<String, JsonElement> {
    val map = LinkedHashMap<String, JsonElement>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.asJsonElement())
    }
    return map
}

/**
 * Keys are stringified with toString, so a null key becomes "null" and the keys 1 and "1" collide,
 * with the later entry replacing the earlier one. putValue drops null values and values of
 * unsupported types without an error.
 */
internal fun Map<*, *>.toJsonObject(): JsonObject = entries.fold(JsonObject()) { json, (key, value) ->
    json.apply { putValue(key.toString(), value) }
}

internal fun JsonObject.getLongMap(): Map<String, Long> {
    val map = LinkedHashMap<String, Long>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.getLongOrNull())
    }
    return map
}

internal fun JsonObject.getStringMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    for (entry in entrySet()) {
        map.putIfNotNull(entry.key, entry.value.getStringOrNull())
    }
    return map
}

private fun expectedMessage(
    type: String,
    key: String,
    obj: JsonObject,
) = "Expected $type value with key=$key in $obj."

/**
 * When the predicate is false, putValue is skipped entirely and any value already stored under key
 * stays as it was.
 */
internal fun JsonObject.putIf(key: String, value: Any?, predicate: () -> Boolean) {
    if (predicate()) {
        putValue(key, value)
    }
}

/**
 * Types are checked in order. Char gets its own branch to reach Gson's Character overload.
 * Collections go through toJsonArray and maps recurse through toJsonObject, so nested maps become
 * nested objects. Anything else, including null, hits the else branch: nothing is written and any
 * existing entry is not removed.
 */
internal fun JsonObject.putValue(key: String, value: Any?) {
    when (value) {
        is Number -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        is Collection<*> -> add(key, toJsonArray(value))
        is Map<*, *> -> add(key, value.toJsonObject())
        is JsonElement -> add(key, value)
        else -> return
    }
}

/**
 * Null and an empty string both leave the key absent instead of storing an empty value.
 */
internal fun JsonObject.putStringIfNotEmpty(key: String, value: String?) =
    putIf(key, value) { value?.isNotEmpty() == true }

/**
 * Same gate as for strings, so an empty collection is never written as an empty array.
 */
internal fun JsonObject.putCollectionIfNotEmpty(key: String, value: Collection<*>?) =
    putIf(key, value) { value?.isNotEmpty() == true }

internal fun JsonObject.putMapIfNotEmpty(key: String, value: Map<*, *>?) =
    putIf(key, value) { value?.isNotEmpty() == true }

internal fun JsonObject.getJsonObjectListOrDefault(key: String, default: List<JsonObject>): List<JsonObject> =
    getJsonObjectList(key) ?: default

/**
 * A missing key short-circuits to null before collectJsonObjects runs; otherwise it gets a new
 * ArrayList on each call.
 */
internal fun JsonObject.getJsonObjectList(key: String): List<JsonObject>? =
    getJsonArrayOrNull(key)?.let { collectJsonObjects(it, ArrayList()) }

internal fun JsonObject.getLongListOrDefault(key: String, default: List<Long>): List<Long> =
    getLongList(key) ?: default

internal fun JsonObject.getLongList(key: String): List<Long>? =
    getJsonArrayOrNull(key)?.let { collectLongs(it, ArrayList()) }

internal fun JsonObject.getStringListOrDefault(key: String, default: List<String>): List<String> =
    getStringList(key) ?: default

internal fun JsonObject.getStringList(key: String): List<String>? =
    getJsonArrayOrNull(key)?.let { collectStrings(it, ArrayList()) }

internal fun JsonObject.getBoolean(key: String, defaultValue: Boolean): Boolean =
    getBooleanOrNull(key) ?: defaultValue

internal fun JsonObject.getBooleanOrNull(key: String): Boolean? =
    get(key)?.getBooleanOrNull()

internal fun JsonObject.getDouble(key: String, defaultValue: Double): Double =
    getDoubleOrNull(key) ?: defaultValue

internal fun JsonObject.getDoubleOrNull(key: String): Double? =
    get(key)?.getDoubleOrNull()

internal fun JsonObject.getFloatOrNull(key: String): Float? =
    get(key)?.getFloatOrNull()

internal fun JsonObject.getInt(key: String, defaultValue: Int): Int =
    getIntOrNull(key) ?: defaultValue

internal fun JsonObject.getIntOrNull(key: String): Int? =
    get(key)?.getIntOrNull()

/**
 * Fails the same way as getStringOrThrow, building its message only when getIntOrNull yields null.
 */
internal fun JsonObject.getIntOrThrow(key: String, lazyMessage: () -> String = { expectedMessage("Int", key, this) }): Int =
    getIntOrNull(key) ?: throw MalformedDataException(lazyMessage())

internal fun JsonObject.getLong(key: String, defaultValue: Long): Long =
    getLongOrNull(key) ?: defaultValue

internal fun JsonObject.getLongOrNull(key: String): Long? =
    get(key)?.getLongOrNull()

internal fun JsonObject.getJsonArrayOrDefault(key: String, default: JsonArray): JsonArray =
    getJsonArrayOrNull(key) ?: default

internal fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? =
    get(key)?.getJsonArrayOrNull()

internal fun JsonObject.getJsonElementOrNull(key: String): JsonElement? =
    get(key)?.asJsonElement()

internal fun JsonObject.getJsonObjectOrDefault(key: String, default: JsonObject): JsonObject =
    getJsonObjectOrNull(key) ?: default

internal fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? =
    get(key)?.getJsonObjectOrNull()
