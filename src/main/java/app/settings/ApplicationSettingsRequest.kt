/*
 * Form request for the application-settings endpoint whose parameters carry either a ts or a token
 * value, plus an optional limit.
 */
package app.settings

import com.sendbird.android.auth.internal.utils.l_2
import endpoint.ApiEndpoint
import sendbird.request.FormRequest

class ApplicationSettingsRequest(
    private val timestampOrToken: l_2<Long, String>?,
    private val limit: Int?
) : FormRequest {

    // Resolved once when the request is created
    private val endpointUrl: String = ApiEndpoint.APPLICATIONS_SETTINGS.url(true)

    override val isFlagged: Boolean = false

    override fun getUrl(): String {
        return endpointUrl
    }

    override fun getParams(): Map<String, String> {
        // The a_2 case writes ts and the b_2 case writes token; a null timestampOrToken adds
        // neither. limit is added only when non-null, so a limit of 20 adds limit="20", and with
        // both null the map is empty.
        val params = mutableMapOf<String, String>()
        when (timestampOrToken) {
            is l_2.a_2 -> params["ts"] = timestampOrToken.c().toString()
            is l_2.b_2 -> params["token"] = timestampOrToken.c()
        }
        limit?.let { params["limit"] = limit.toString() }
        return params
    }
}
