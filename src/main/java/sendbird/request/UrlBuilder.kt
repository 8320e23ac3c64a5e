/*
 * Appends a request's params and multiParams to its url as a query string. Each key and value goes
 * through y_2 helpers, and any pair where a helper returns null is skipped. If no pairs remain,
 * the bare url is returned.
 */
package sendbird.request

import com.sendbird.android.auth.internal.utils.y_2
import java.util.HashMap

fun BodyRequest.buildUrl(): String {
    val urlParams = HashMap<String, String>()

    params?.forEach {
        val key = y_2.e(it.key) ?: return@forEach
        val value = y_2.e(it.value) ?: return@forEach
        urlParams[key] = value
    }

    // multiParams are written second, so a key present in both maps keeps the value from
    // multiParams.
    multiParams.forEach {
        val key = y_2.e(it.key) ?: return@forEach
        val value = y_2.f(it.value) ?: return@forEach
        urlParams[key] = value
    }

    return if (urlParams.isNotEmpty()) {
        "${url}?${y_2.c(urlParams)}"
    } else {
        url
    }
}

/**
 * Follows the same steps as the BodyRequest version, for a FormRequest.
 */
fun FormRequest.buildUrl(): String {
    val urlParams = HashMap<String, String>()

    params?.forEach {
        val key = y_2.e(it.key) ?: return@forEach
        val value = y_2.e(it.value) ?: return@forEach
        urlParams[key] = value
    }

    multiParams.forEach {
        val key = y_2.e(it.key) ?: return@forEach
        val value = y_2.f(it.value) ?: return@forEach
        urlParams[key] = value
    }

    return if (urlParams.isNotEmpty()) {
        "$url?${y_2.c(urlParams)}"
    } else {
        url
    }
}
