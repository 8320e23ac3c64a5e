/*
 * Describes a settings query that needs no session; the URL is resolved once per instance, and
 * getParams turns an optional page token and limit into query parameters.
 */
package app.request

import com.sendbird.android.auth.internal.utils.l_2
import endpoint.ApiEndpoint
import net.rentarex.QueryRequest

class ApplicationSettingsRequest(
    private val pageToken: l_2<Long, String>?,
    private val limit: Int?
) : QueryRequest {

    override var isSessionRequired: Boolean = false

    private val url = ApiEndpoint.APPLICATIONS_SETTINGS.url(true)

    override fun getParams(): Map<String, String> {
        // LinkedHashMap keeps insertion order, so any token parameter comes before limit.
        val map = LinkedHashMap<String, String>()
        // The a_2 variant is sent as ts and b_2 as token; a null pageToken adds neither.
        pageToken?.run {
            when (this) {
                is l_2.a_2 -> map["ts"] = c().toString()
                is l_2.b_2 -> map["token"] = c()
            }
        }
        limit?.run { map["limit"] = toString() }

        return map
    }

    override fun getUrl(): String = url
}
