/*
 * Builds the query for loading messages around an anchor in an open or group channel, optionally
 * under a parent message. getParams turns the a_2 list params into single-valued string
 * parameters. getQueryParams carries custom types and sender ids as multi-valued entries. The
 * anchor is either a message id or a timestamp, and SdkSource tags which caller started the load.
 * isFetchable is reported through isAllowed, and the policy decides retries.
 */
package app.messages

import channelapi.ApiEndpoint
import com.sendbird.android.auth.internal.utils.l_2
import com.sendbird.android.auth.internal.utils.y_2
import com.sendbird.android.auth.network.client.i_2
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.d0_2
import com.sendbird.android.params.a_2
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.h_2
import message.applyTo
import net.rentarex.QueryRequest

internal class MessageListRequest(
    private val isOpenChannel: Boolean,
    channelUrl: String,
    private val parentMessageId: Long,
    private val idOrTimestamp: l_2<Long, Long>,
    private val messageListParams: a_2,
    private val source: SdkSource,
    private val isFetchable: Boolean = true,
    private val checkingContinuousMessages: Boolean = false,
    private val checkingHasNext: Boolean = false,
    private val okHttpType: i_2 = i_2.DEFAULT
) : QueryRequest {
    override val url = if (isOpenChannel) {
        String.format(ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(), y_2.e(channelUrl))
    } else {
        String.format(ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(), y_2.e(channelUrl))
    }

    override fun getParams(): Map<String, String> {
        return mutableMapOf<String, String>().also { params ->
            params["is_sdk"] = "true"
            // parent_message_id is sent only for positive ids, so 0 or a negative value leaves it
            // out.
            if (parentMessageId > 0L) params["parent_message_id"] = parentMessageId.toString()
            // The anchor goes out as message_id for the a_2 variant or as message_ts for the b_2
            // variant, never both.
            when (val it = idOrTimestamp) {
                is l_2.a_2 -> params["message_id"] = it.c().toString()
                is l_2.b_2 -> params["message_ts"] = it.c().toString()
            }
            params["prev_limit"] = messageListParams.g().toString()
            params["next_limit"] = messageListParams.f().toString()
            params["reverse"] = messageListParams.i().toString()
            // && binds tighter than ||, so include is true when c() is set or when both limits are
            // positive. For example, with c() false, prev 20 and next 0 give "false", while 20 and
            // 20 give "true".
            params["include"] =
                (messageListParams.c() || messageListParams.g() > 0 && messageListParams.f() > 0).toString()
            // MessageTypeFilter.ALL maps to null, and any other filter passes its value to i_2.c
            // under message_type.
            com.sendbird.android.auth.internal.utils.i_2.c(
                params,
                "message_type",
                when (val messageType = messageListParams.e()) {
                    MessageTypeFilter.ALL -> null
                    else -> messageType.value
                }
            )
            // An empty custom type list sends the wildcard here. A non-empty list is sent through
            // getQueryParams instead.
            if (messageListParams.h().isEmpty()) params["custom_types"] = "*"
            messageListParams.d().applyTo(params)
            params["include_poll_details"] = "true"
            // MessageListParams supplies its own reply type. h_2 always uses d0_2.ALL.
            // Subchannel-only filtering is added only for open channels when y() is set.
            when (messageListParams) {
                is MessageListParams -> {
                    params["include_reply_type"] = messageListParams.x().value
                    if (messageListParams.y() && isOpenChannel) {
                        params["show_subchannel_messages_only"] = "true"
                    }
                }
                is h_2 -> params["include_reply_type"] = d0_2.ALL.value
            }
            // Each checking flag is given to i_2.b both as its string form and as the lambda's
            // result.
            com.sendbird.android.auth.internal.utils.i_2.b(params, "checking_continuous_messages", checkingContinuousMessages.toString()) { checkingContinuousMessages }
            com.sendbird.android.auth.internal.utils.i_2.b(params, "checking_has_next", checkingHasNext.toString()) { checkingHasNext }
            params["sdk_source"] = source.value
        }
    }

    private var fetched = false

    override fun getPolicy() = okHttpType
    override fun isDebug() = fetched
    override fun isAllowed() = isFetchable
    override fun isRetryable() = okHttpType != i_2.BACK_SYNC

    override fun getQueryParams(): Map<String, Collection<String>> {
        return mutableMapOf<String, Collection<String>>().apply {
            val customTypes = messageListParams.h()
            val senderIds = messageListParams.j()?.toList()
            // Empty custom types and null or empty sender ids add no entry, so the returned map
            // can be empty.
            if (customTypes.isNotEmpty()) (this as MutableMap<String, Collection<String>>)["custom_types"] =
                customTypes
            if (!senderIds.isNullOrEmpty()) (this as MutableMap<String, Collection<String>>)["sender_ids"] =
                senderIds
        }
    }
}
