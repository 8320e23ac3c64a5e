/*
 * Builds the request that lists one user's group channels. url puts the user id, passed through
 * y_2.e, into the endpoint template. getParams turns the constructor's filter and display settings
 * into single-valued parameters, and getQueryParams collects the list-valued filters. The only
 * state besides the constructor values is the mutable explicitRequest flag, which getParams reads.
 * The client type in okHttpType decides both getHttpClientType and isForegroundRequest.
 */
package channel.list

import api.ApiEndpoint
import com.sendbird.android.auth.internal.utils.i_2
import com.sendbird.android.auth.internal.utils.y_2
import com.sendbird.android.channel.c0_2
import com.sendbird.android.channel.k_2
import com.sendbird.android.channel.query.a_2
import com.sendbird.android.channel.query.c_2
import com.sendbird.android.channel.query.d_2
import com.sendbird.android.channel.query.e_2
import com.sendbird.android.channel.query.f_2
import com.sendbird.android.channel.query.g_2
import com.sendbird.android.channel.query.h_2
import net.rentarex.QueryRequest

internal class MyGroupChannelListQuery(private val token: String,
                                       private val limit: Int,
                                       private val showEmpty: Boolean,
                                       private val showFrozen: Boolean,
                                       private val order: String,
                                       private val metadataOrderKey: String?,
                                       private val mode: a_2.c_2,
                                       private val memberIds: List<String>?,
                                       private val queryType: f_2,
                                       private val searchQuery: String?,
                                       private val searchFields: List<g_2>?,
                                       private val customTypeStartswith: String?,
                                       private val myMemberStateFilter: d_2,
                                       private val channelUrls: List<String>?,
                                       private val nameContains: String?,
                                       private val customTypes: List<String>?,
                                       private val showMetadata: Boolean,
                                       private val superChannelFilter: c0_2,
                                       private val publicChannelFilter: e_2,
                                       private val unreadChannelFilter: h_2,
                                       private val hiddenChannelFilter: c_2,
                                       private val metadataKey: String?,
                                       private val metadataValues: List<String>?,
                                       private val metadataValueStartswith: String?,
                                       private val includeChatNotification: Boolean,
                                       private val createdBefore: Long?,
                                       private val createdAfter: Long?,
                                       private val includeLeftChannel: Boolean?,
                                       private val userId: String?,
                                       private val okHttpType: com.sendbird.android.auth.network.client.i_2 = com.sendbird.android.auth.network.client.i_2.DEFAULT,
                                       private val aiAgentChannelFilter: com.sendbird.android.channel.a_2,
                                       private val deskChannelFilter: k_2) : QueryRequest {

    override val url: String = String.format(
            ApiEndpoint.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
            userId?.let { y_2.e(it) })

    override fun getQueryParams(): Map<String, Collection<String>> {
        val queryParams = mutableMapOf<String, Collection<String>>()

        // Member ids are sent only when mode is not ALL and the list has entries, and mode.value
        // is used as the key, so the mode picks which server filter receives the ids.
        if (mode != a_2.c_2.ALL) {
            if (!memberIds.isNullOrEmpty()) {
                queryParams[mode.value] = memberIds
            }
        }

        // Null or empty lists are left out instead of being sent as empty values, and custom_types
        // below follows the same rule.
        if (!channelUrls.isNullOrEmpty()) {
            queryParams["channel_urls"] = channelUrls
        }

        if (!customTypes.isNullOrEmpty()) {
            queryParams["custom_types"] = customTypes
        }

        // metadata_values depends on metadataKey: when the key is null the values are dropped even
        // if present, in step with metadata_key in getParams.
        if (metadataKey != null) {
            // add metadata
            if (!metadataValues.isNullOrEmpty()) {
                queryParams["metadata_values"] = metadataValues
            }
        }

        return queryParams
    }

    override fun getParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // Read receipts, delivery receipts and members are always requested, and distinct_mode is
        // always all, whatever the constructor values are.
        params["token"] = token
        params["limit"] = limit.toString()
        params["show_read_receipt"] = true.toString()
        params["show_delivery_receipt"] = true.toString()
        params["show_member"] = true.toString()
        params["show_empty"] = showEmpty.toString()
        params["show_frozen"] = showFrozen.toString()
        params["show_metadata"] = showMetadata.toString()
        params["include_chat_notification"] = includeChatNotification.toString()
        params["distinct_mode"] = "all"

        params["order"] = order
        // metadataOrderKey is used only when the order is metadata_value_alphabetical, and is
        // ignored for any other order even if set.
        when {
            order == "metadata_value_alphabetical" -> i_2.c(params, "metadata_order_key", metadataOrderKey)
        }

        i_2.c(params, "custom_type_startswith", customTypeStartswith)
        params["member_state_filter"] = myMemberStateFilter.value
        i_2.c(params, "name_contains", nameContains)

        // query_type is sent only for the include-in member mode, and the exhaustive when maps f_2
        // AND and OR to their upper-case names.
        if (mode == a_2.c_2.MEMBERS_ID_INCLUDE_IN) {
            val queryTypeString = when (queryType) {
                f_2.AND -> "AND"
                f_2.OR -> "OR"
            }
            params["query_type"] = queryTypeString
        }

        i_2.c(params, "search_query", searchQuery)
        // A null searchFields skips this step. Otherwise names come out in a fixed order whatever
        // the list order, and duplicates collapse: [MEMBER_NICKNAME, CHANNEL_NAME,
        // MEMBER_NICKNAME] gives "channel_name,member_nickname". A list with neither value gives
        // an empty string and a false condition lambda.
        searchFields?.let {
            val fields = mutableListOf<String>()
            if (it.contains(g_2.CHANNEL_NAME)) fields.add("channel_name")
            if (it.contains(g_2.MEMBER_NICKNAME)) fields.add("member_nickname")
            i_2.b(params, "search_fields", fields.joinToString(",")) { fields.isNotEmpty() }
        }

        i_2.c(params, "super_mode", superChannelFilter.value)
        i_2.c(params, "public_mode", publicChannelFilter.value)
        i_2.c(params, "unread_filter", unreadChannelFilter.value)
        i_2.c(params, "hidden_mode", hiddenChannelFilter.value)
        // These two filters are assigned directly from their value rather than through i_2.c,
        // unlike the four above.
        params["ai_agent_channel_filter"] = aiAgentChannelFilter.value
        params["desk_channel_filter"] = deskChannelFilter.value

        params["show_conversation"] = true.toString()

        // metadata key
        i_2.c(params, "metadata_key", metadataKey)
        // metadata_value_startswith needs both a non-null metadataKey and a non-empty prefix.
        if (metadataKey != null) {
            // add metadata value
            if (!metadataValueStartswith.isNullOrEmpty()) {
                params["metadata_value_startswith"] = metadataValueStartswith
            }
        }

        // The condition lambda reads explicitRequest from this instance.
        i_2.b(params, "is_explicit_request", true.toString()) { explicitRequest }
        // The timestamps and the left-channel flag become strings only when non-null, and a null
        // is passed to i_2.c as null.
        i_2.c(params, "created_before", createdBefore?.toString())
        i_2.c(params, "created_after", createdAfter?.toString())
        i_2.c(params, "include_left_channel", includeLeftChannel?.toString())

        return params
    }

    // Returns okHttpType, which is DEFAULT unless the caller chose another client type.
    override fun getHttpClientType(): com.sendbird.android.auth.network.client.i_2 {
        return okHttpType
    }

    // Back-sync requests report false here
    override val isForegroundRequest: Boolean
        get() = getHttpClientType() != com.sendbird.android.auth.network.client.i_2.BACK_SYNC

    // Defaults to true and is read by getParams when it builds is_explicit_request.
    var explicitRequest: Boolean = true
    // The tag is the raw userId, not the y_2.e form used in url, and is null when no user id was
    // given.
    override val tag: String? get() = userId
}
