/*
 * Provides small string helpers for building requests: conditional appends, gzip decoding, query
 * strings, a socket URL default and URL encoding.
 */
package com.sendbird.android.auth.internal.utils

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.zip.GZIPInputStream

internal fun <T> StringBuilder.appendIfNotNull(
    value: T?,
    fullText: (T) -> String
) {
    if (value != null) append(fullText(value))
}

/**
 * Any failure while decompressing or reading, such as input that is not gzip data, returns null
 * instead of throwing.
 */
internal fun ByteArray.gunzipToString(): String? = try {
    GZIPInputStream(ByteArrayInputStream(this)).bufferedReader().use(BufferedReader::readText)
} catch (ignore: Exception) {
    null
}

/**
 * Keys and values are joined as they are, without URL encoding.
 */
internal fun Map<String, String>.toQueryString(): String =
    entries.joinToString("&") { "${it.key}=${it.value}" }


internal fun getWebSocketUrl(
    customUrl: String?,
    appId: String
): String = customUrl ?: "wss://ws-$appId.chatservice.example"

internal fun urlEncode(
    str: String?
): String? = str?.let {
    try {
        URLEncoder.encode(str, "UTF-8")
    } catch (ignored: UnsupportedEncodingException) {
        null
    }
}

/**
 * Null entries are dropped, so ["a b", null, "c"] becomes "a+b,c"; a null collection returns null.
 */
internal fun joinUrlEncoded(
    values: Collection<String?>?
) = values?.mapNotNull(::urlEncode)?.joinToString(",")
