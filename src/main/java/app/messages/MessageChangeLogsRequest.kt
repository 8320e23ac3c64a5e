/*
 * Builds the query for the change logs of one channel's messages. The URL is fixed at
 * construction, and getParams assembles the parameters on each call. The caller gives a token or a
 * timestamp as the starting point, and the policy also decides whether the request may be retried.
 */
package app.messages

import channelapi.ApiEndpoint
import com.sendbird.android.auth.internal.utils.l_2
import com.sendbird.android.auth.internal.utils.y_2
import com.sendbird.android.auth.network.client.i_2
import com.sendbird.android.message.d0_2
import message.MessagePayloadFilter
import message.applyTo
import net.rentarex.QueryRequest

internal class MessageChangeLogsRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val tokenOrTimestamp: l_2<String, Long>,
    private val messagePayloadFilter: MessagePayloadFilter,
    private val replyType: d0_2,
    private val okHttpType: i_2
) : QueryRequest {
    /**
     * Open and group channels use different endpoint templates, and in both cases the channel URL
     * goes through y_2.e before filling the template's format argument.
     */
    override val url = if (isOpenChannel) {
        String.format(
            ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
            y_2.e(channelUrl)
        )
    } else {
        String.format(
            ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl(),
            y_2.e(channelUrl)
        )
    }

    override fun getParams(): Map<String, String> {
        // Only one of token or change_ts is sent, picked by which l_2 variant was passed in. Poll
        // details are always requested.
        return hashMapOf<String, String>().also { params ->
            when (val it = tokenOrTimestamp) {
                is l_2.a_2 -> com.sendbird.android.auth.internal.utils.i_2.c(
                    params,
                    "token",
                    it.c()
                )
                is l_2.b_2 -> params["change_ts"] = it.c().toString()
            }
            params["include_reply_type"] = replyType.value
            messagePayloadFilter.applyTo(params)
            params["include_poll_details"] = "true"
        }
    }

    private var loaded = false
    override fun getPolicy() = okHttpType
    override fun isDebug() = loaded
    /**
     * Only the BACK_SYNC policy turns retries off.
     */
    override fun isRetryable() = okHttpType != i_2.BACK_SYNC
}
