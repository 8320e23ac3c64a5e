package sendbird.request

/**
 * Same query parameters as BodyRequest but with no body. buildUrl treats both identically.
 */
interface FormRequest : Request {
    val params: Map<String, String>?
        get() = null

    /**
     * Same as [params]
     * However this time param values are collection.
     */
    val multiParams: Map<String, Collection<String>>
        get() = emptyMap()
}
