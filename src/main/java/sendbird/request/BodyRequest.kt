package sendbird.request

import okhttp3.RequestBody

/**
 * Both params and multiParams feed the query string in buildUrl. The body stays null unless
 * overridden.
 */
interface BodyRequest : Request {
    // This represents the request body.
    val body: RequestBody?
        get() = null

    // This represents query parameters.
    val params: Map<String, String>?
        get() = null

    /**
     * Same as [params]
     * However this time param values are collection.
     */
    val multiParams: Map<String, Collection<String>>
        get() = emptyMap()
}
