/*
 * Extensions on Gson's JsonElement read a value as one type without throwing, and turn an element
 * into JSON text or an OkHttp request body. The typed readers all wrap Gson's asX accessors.
 * getJsonObjectOrDefault builds on getJsonObjectOrNull. requestBody and json both serialize
 * through the shared AuthGson.gson instance.
 */
package com.sendbird.android.auth.internal.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthGson
import logging2.Logger2
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Each reader returns null and logs the expected type when the element cannot be read as that type.

fun JsonElement.getStringOrNull(): String? {
    val type = String::class
    // A one-element JsonArray also reads as that element's string, while larger arrays, objects
    // and JsonNull throw and so give null.
    return try { this.asString } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getIntOrNull(): Int? {
    val type = Int::class
    // Gson converts where it can, so a string primitive "12" reads as 12, while "x" throws, is
    // caught and becomes null.
    return try { this.asInt } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getLongOrNull(): Long? {
    val type = Long::class
    return try { this.asLong } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getDoubleOrNull(): Double? {
    val type = Double::class
    return try { this.asDouble } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getFloatOrNull(): Float? {
    val type = Float::class
    return try { this.asFloat } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getBooleanOrNull(): Boolean? {
    val type = Boolean::class
    // A string primitive is parsed by Gson rather than rejected, so "yes" reads as false instead
    // of null.
    return try { this.asBoolean } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getJsonArrayOrNull(): JsonArray? {
    val type = JsonArray::class
    return try { this.asJsonArray } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getJsonObjectOrNull(): JsonObject? {
    val type = JsonObject::class
    return try { this.asJsonObject } catch (e: Exception) { Logger2.dev("Expected [$type] value in $this."); null }
}

fun JsonElement.getJsonObjectOrDefault(default: JsonObject): JsonObject {
    // When the element is not an object, the reader logs first and then the caller's default is
    // returned as given.
    return this.getJsonObjectOrNull() ?: default
}

fun JsonElement.asJsonElement(): JsonElement {
    @Suppress("UNUSED_VARIABLE")
    val type = JsonElement::class
    // Returns the receiver unchanged, and the type value above is never used.
    return this
}

val JsonElement.requestBody: RequestBody
    get() {
        Logger2.dev("Request body: $this")
        return AuthGson.gson.toJson(this).toRequestBody(RequestUtils.jsonMediaType())
    }

val JsonElement.json: String
    get() {
        Logger2.dev("toJson: $this")
        // Uses the same AuthGson.gson as requestBody, so both give the same text for one element.
        return AuthGson.gson.toJson(this)
    }
