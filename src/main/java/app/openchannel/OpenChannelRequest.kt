/*
 * Describes a lookup of one open channel. The endpoint template comes from ChannelApiEndpoint and
 * varies with includeRegisteredOperators, and channelUrl is passed through y_2.e before filling
 * the template's slot. The tag is keyed by channel URL, so each channel's request has its own
 * identity.
 */
package app.openchannel

import channelapi.ChannelApiEndpoint
import com.sendbird.android.auth.internal.utils.y_2
import net.rentarex.QueryRequest

class OpenChannelRequest(
    private val channelUrl: String,
    private val includeRegisteredOperators: Boolean,
    private val showPinnedMessages: Boolean
) : QueryRequest {

    private val enabled = !includeRegisteredOperators
    private var verified = false

    override val url: String = String.format(
        ChannelApiEndpoint.OPENCHANNELS_CHANNELURL.url(includeRegisteredOperators),
        y_2.e(channelUrl)
    )

    override val tag: String
        get() = "${OpenChannelRequest::class.java.simpleName}_$channelUrl"

    override fun getParams(): Map<String, String>? {
        return mutableMapOf<String, String>().apply {
            put("show_pinned_messages", "true")
        }
    }

    /**
     * Cacheable only when registered operators are left out, because enabled is the negation of
     * that flag.
     */
    override fun isCacheable(): Boolean = enabled

    override fun isDebug(): Boolean = verified

    override fun isSecure(): Boolean = showPinnedMessages
}
