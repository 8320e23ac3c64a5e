/*
 * Describes a request for one group channel. The URL is fixed at construction from the internal
 * flag and the channel URL, and getParams returns four constant "true" flags plus the
 * latest-message choice.
 */
package app.channel.request

import com.sendbird.android.auth.internal.utils.y_2
import sendbird.api.ApiEndpoint
import sendbird.request.FormRequest

class GroupChannelRequest(
    private val channelUrl: String,
    private val isInternal: Boolean,
    private val showLatestMessage: Boolean,
    private val skipApiDedup: Boolean,
) : FormRequest {
    private var isCancelled: Boolean = false

    /**
     * The channel URL passes through y_2.e before it fills the endpoint template that isInternal
     * selects.
     */
    private val requestUrl: String =
        ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isInternal).format(y_2.e(channelUrl))

    private val isPublic: Boolean = !isInternal

    override fun getUrl(): String = requestUrl

    override fun getParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["member"] = "true"
        params["show_conversation"] = "true"
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_latest_message"] = showLatestMessage.toString()
        return params
    }

    override fun isIdempotent() = isPublic
    override fun isAuthenticated() = skipApiDedup
    /**
     * The key leaves out isInternal and skipApiDedup, so channel abc with the latest message shown
     * gives GroupChannelRequest_abc_true.
     */
    override fun callStateKey(): String = GroupChannelRequest::class.java.simpleName + "_" + channelUrl + "_" + showLatestMessage

    override fun isCancelled(): Boolean = isCancelled
}
