/*
 * Describes a form request that fetches one group channel by URL with fixed query flags. The
 * isInternal flag picks the endpoint variant and turns off idempotency, and skipApiDedup is passed
 * through as the authentication flag.
 */
package channel.group

import api.ApiEndpoint
import com.sendbird.android.auth.internal.utils.y_2
import sendbird.request.FormRequest

class GroupChannelRequest
internal constructor(
    private val channelUrl: String,
    private val isInternal: Boolean,
    private val skipApiDedup: Boolean,
) : FormRequest {
    // Combines the class name and channel URL, e.g. "GroupChannelRequest_abc" for channelUrl
    // "abc", so each channel gets its own method key.
    override val method: String get() = "${GroupChannelRequest::class.java.simpleName}_$channelUrl"
    override val params: Map<String, String>
        get() =
            mutableMapOf<String, String>().also { map ->
                map["member"] = "true"
                map["show_read_receipt"] = "true"
                map["show_delivery_receipt"] = "true"
                map["is_feed_channel"] = "true"
            }
    // Idempotent only for non-internal requests, the opposite of isInternal.
    override val isIdempotent: Boolean get() = !isInternal
    override val isAuthenticated: Boolean get() = skipApiDedup
    override val isTimeoutEnabled: Boolean get() = false

    override val url: String =
        ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isInternal).format(y_2.e(channelUrl))
}
