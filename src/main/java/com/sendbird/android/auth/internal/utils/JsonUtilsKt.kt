/*
 * Helpers move data between Kotlin collections and Gson arrays. They build a JsonArray from plain
 * values, parse text into an array, and copy the readable elements of an array into a caller's
 * list through the OrNull readers.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun Collection<Any?>.toJsonArray(): JsonArray =
    JsonArray().apply {
        this@toJsonArray.forEach {
            // Only Boolean, Char, JsonElement, Number and String are added, and null or any other
            // type is dropped silently, so listOf(1, null, Unit) gives [1].
            when (it) {
                is Boolean -> add(it)
                is Char -> add(it)
                is JsonElement -> add(it)
                is Number -> add(it)
                is String -> add(it)
            }
        }
    }

fun String.parseJsonArrayOrNull(): JsonArray? =
    try {
        // Both malformed text and valid JSON that is not an array, such as "{}", throw here and so
        // give null.
        JsonParser.parseString(this).asJsonArray
    } catch (e: Exception) {
        null
    }

fun JsonArray.collectStrings(destination: MutableList<String>): List<String> {
    // Appends to the caller's list, keeps what it already holds, and returns that same list. For
    // ["a", 1, {}] it adds "a" and "1", since Gson reads a number as its string, and skips the
    // object after logging.
    this.forEach { jsonElement ->
        jsonElement.getStringOrNull()?.let { jsonString ->
            destination.add(jsonString)
        }
    }

    return destination
}

fun JsonArray.collectLongs(destination: MutableList<Long>): List<Long> {
    // An element is kept only when Gson can read it as a Long, so "7" adds 7 and "x" is skipped.
    this.forEach { jsonElement ->
        jsonElement.getLongOrNull()?.let { l ->
            destination.add(l)
        }
    }

    return destination
}

fun JsonArray.collectJsonObjects(destination: MutableList<JsonObject>): List<JsonObject> {
    // Primitives, arrays and JsonNull fail the object read and are skipped.
    this.forEach { jsonElement ->
        jsonElement.getJsonObjectOrNull()?.let { jsonObject ->
            destination.add(jsonObject)
        }
    }

    return destination
}
