/*
 * Describes the request for a session key for the current user. The URL embeds the user id after
 * passing it through y_2.e. Headers carry the app id and, when present, an access token, and the
 * JSON body lists the requested services by value. Auto-refresh, retry and logging all start
 * disabled.
 */
package request

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.p_2
import com.sendbird.android.auth.internal.utils.q
import com.sendbird.android.auth.internal.utils.y_2
import okhttp3.RequestBody
import net.rentarex.ThrowingBodyRequest
import request.endpoint.SessionEndpoint
import request.service.Service

/**
 * Represents a request to create session key with tokens.
 */

internal class SessionRequest(
    private val appId: String,
    private val accessToken: String?,
    private val services: List<Service>,
    val expiringSession: Boolean,
    private val currentUserId: String,
) : ThrowingBodyRequest {
    override var isAutoRefreshEnabled: Boolean = false

    override var isRetryEnabled: Boolean = false

    override var isLogEnabled: Boolean = false

    /**
     * getTag() runs during property initialization, which works because it only reads
     * currentUserId, a constructor property already assigned.
     */
    override val url: String = String.format(SessionEndpoint.USERS_USERID_SESSION_KEY.publicUrl(), y_2.e(getTag()))

    override fun getTag(): String {
        return currentUserId
    }

    @Suppress("RemoveExplicitTypeArguments")
    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["App-Id"] = appId
        // A null or empty token leaves the header out entirely instead of sending an empty value.
        if (!accessToken.isNullOrEmpty()) {
            headers["Access-Token"] = accessToken
        }
        return headers
    }

    override fun createBody(): RequestBody {
        return p_2.k(JsonObject().apply {
            q.b(this, "expiring_session", true) { expiringSession }
            q.e(this, "services", services.map { it.value })
        })
    }
}
