/*
 * Builds a full URL by appending a request's params and query params as a query string. Both
 * extension functions follow the same steps. Each key and value passes through a y_2 helper, and
 * any pair for which a helper returns null is dropped.
 */
package net.rentarex

import com.sendbird.android.auth.internal.utils.y_2

fun ParamsBodyRequest.buildUrl(): String {
    val cleanParams: MutableMap<String, String> = HashMap()
    params?.forEach { (key, value) ->
        val k = y_2.e(key) ?: return@forEach
        val v = y_2.e(value) ?: return@forEach
        cleanParams[k] = v
    }
    queryParams.forEach { (key, value) ->
        val k = y_2.e(key) ?: return@forEach
        // Multi-valued lists go through y_2.f instead of y_2.e, which gives one string per key.
        val v = y_2.f(value) ?: return@forEach
        // Query params are written after params, so a key present in both keeps the query-param
        // value.
        cleanParams[k] = v
    }

    // When no pair survives, the bare url is returned with no trailing "?".
    return if (cleanParams.isNotEmpty()) {
        "$url?${y_2.c(cleanParams)}"
    } else {
        url
    }
}

/**
 * Same steps as above, applied to a QueryRequest.
 */
fun QueryRequest.buildUrl(): String {
    val cleanParams: MutableMap<String, String> = HashMap()
    params?.forEach { (key, value) ->
        val k = y_2.e(key) ?: return@forEach
        val v = y_2.e(value) ?: return@forEach
        cleanParams[k] = v
    }
    queryParams.forEach { (key, value) ->
        val k = y_2.e(key) ?: return@forEach
        val v = y_2.f(value) ?: return@forEach
        cleanParams[k] = v
    }

    return if (cleanParams.isNotEmpty()) {
        "$url?${y_2.c(cleanParams)}"
    } else {
        url
    }
}
