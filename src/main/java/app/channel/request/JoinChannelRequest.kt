/*
 * Builds a retrying body request that joins a group channel. The URL always uses the public
 * endpoint form with the channel URL passed through y_2.e, and the JSON body carries the user ID
 * and the optional access code.
 */
package app.channel.request

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.p_2
import com.sendbird.android.auth.internal.utils.q
import com.sendbird.android.auth.internal.utils.y_2
import okhttp3.RequestBody
import sendbird.api.ApiEndpoint
import sendbird.request.RetryingBodyRequest

class JoinChannelRequest(
    private val channelUrl: String,
    private val accessCode: String?,
    private val currentUserId: String?
) : RetryingBodyRequest {
    private val requestUrl: String =
        ApiEndpoint.GROUPCHANNELS_CHANNELURL_JOIN.publicUrl().format(y_2.e(channelUrl))

    override fun getUrl(): String = requestUrl

    override fun getBody(): RequestBody {
        val jsonObject = JsonObject()
        // Reads through currentUserId(), so the body always matches the value that the override
        // reports.
        jsonObject.addProperty("user_id", currentUserId())
        q.c(jsonObject, "access_code", accessCode)
        return p_2.k(jsonObject)
    }

    override fun currentUserId(): String? = currentUserId
}
