/*
 * Query request for a single group channel, identified by its URL both in the endpoint and in the
 * getPath() key. showMember selects the endpoint URL form and, when true, makes a current user not
 * required. showReadAndReceipt alone decides whether a session key is needed.
 */
package sendbird.channel.group

import com.sendbird.android.auth.internal.utils.y_2
import net.rentarex.QueryRequest
import sendbird.channel.endpoint.ChannelEndpoint

internal class GroupChannelRequest(
    private val channelUrl: String,
    private val showMember: Boolean,
    private val showReadAndReceipt: Boolean,
) : QueryRequest {
    override var isDeduplicated: Boolean = false

    override val url: String = String.format(ChannelEndpoint.GROUPCHANNELS_CHANNELURL.url(showMember), y_2.e(channelUrl))

    override val isCurrentUserRequired: Boolean = !showMember

    override val isSessionKeyRequired: Boolean
        get() = showReadAndReceipt

    override fun getPath(): String {
        return GroupChannelRequest::class.java.simpleName + "_" + channelUrl
    }


    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("member", "true")
            put("show_read_receipt", "true")
            put("show_delivery_receipt", "true")
            put("is_feed_channel", "true")
        }
}
