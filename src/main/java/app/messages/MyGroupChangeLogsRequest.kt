/*
 * Builds the query for change logs of a user's group channels, starting from a token or a
 * timestamp. getParams fixes the member, receipt and conversation flags to true and copies the
 * rest from b_2. getQueryParams adds custom types as a multi-valued entry. isExplicitRequest is
 * mutable and is read when getParams runs, so it must be set before that call. The user id is also
 * the tag.
 */
package app.messages

import channelapi.ApiEndpoint
import com.sendbird.android.auth.internal.utils.l_2
import com.sendbird.android.auth.internal.utils.y_2
import com.sendbird.android.auth.network.client.i_2
import com.sendbird.android.params.b_2
import net.rentarex.QueryRequest

internal class MyGroupChangeLogsRequest(
    private val tokenOrTimestamp: l_2<String, Long>,
    private val changeLogsParams: b_2,
    private val userId: String?,
    private val okHttpType: i_2
) : QueryRequest {
    /**
     * The user id goes through y_2.e only when it is non-null.
     */
    override val url = String.format(ApiEndpoint.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), userId?.let { y_2.e(it) })

    var isExplicitRequest: Boolean = true
    override fun getParams(): Map<String, String> {
        return hashMapOf<String, String>().also { params ->
            when (val it = tokenOrTimestamp) {
                is l_2.a_2 -> com.sendbird.android.auth.internal.utils.i_2.c(
                    params,
                    "token",
                    it.c()
                )
                is l_2.b_2 -> params["change_ts"] = it.c().toString()
            }
            params["show_member"] = "true"
            params["show_read_receipt"] = "true"
            params["show_delivery_receipt"] = "true"
            // The empty, frozen and chat notification flags are the only boolean flags taken from
            // b_2.
            params["show_empty"] = changeLogsParams.e().toString()
            params["show_frozen"] = changeLogsParams.f().toString()
            params["include_chat_notification"] =
                changeLogsParams.d().toString()
            params["show_conversation"] = "true"

            // The desk and AI agent filters are always sent, using their value strings.
            params["desk_channel_filter"] = changeLogsParams.c().value
            params["ai_agent_channel_filter"] = changeLogsParams.a().value
            com.sendbird.android.auth.internal.utils.i_2.b(params, "is_explicit_request", "true") { isExplicitRequest }
        }
    }

    override fun getQueryParams(): Map<String, Collection<String>> {
        return hashMapOf<String, Collection<String>>().also { params ->
            changeLogsParams.b()?.let {
                com.sendbird.android.auth.internal.utils.i_2.b(params, "custom_types", it) { it.isNotEmpty() }
            }
        }
    }

    override fun getPolicy() = okHttpType
    override fun isRetryable() = okHttpType != i_2.BACK_SYNC
    override val tag = userId
}
