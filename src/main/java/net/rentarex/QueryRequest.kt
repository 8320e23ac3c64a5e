/*
 * Request settings with optional single-valued and multi-valued query parameters, both empty by
 * default.
 */
package net.rentarex

interface QueryRequest : RequestConfig {
    val params: Map<String, String>?
        get() = null
    val queryParams: Map<String, Collection<String>>
        get() = mapOf()
}
