/*
 * Request settings with optional params, multi-valued query params and an optional body. Each
 * defaults to null or an empty map.
 */
package net.rentarex

import okhttp3.RequestBody

interface ParamsBodyRequest : RequestConfig {
    val params: Map<String, String>?
        get() = null
    val queryParams: Map<String, Collection<String>>
        get() = mapOf()
    val body: RequestBody?
        get() = null
}
