/*
 * Describes a session request for one user: the URL is fixed at construction with the user id
 * inserted, the headers carry the app id and, when present, the access token, and the body is a
 * JSON object listing the services. The request is never compressed, cancelled or retried.
 */
package auth.session

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.p_2
import com.sendbird.android.auth.internal.utils.q
import com.sendbird.android.auth.internal.utils.y_2
import endpoint.AppComponent
import okhttp3.RequestBody
import sendbird.request.ThrowingBodyRequest
import service.Service

class AuthSessionRequest
internal constructor(
    private val appId: String,
    private val authToken: String?,
    private val services: List<Service>,
    private val expiringSession: Boolean,
    private val currentUserId: String,
) : ThrowingBodyRequest {
    val isExpiringSession: Boolean get() = expiringSession

    // The getter rebuilds the JSON each time it is read, so it always reflects the current
    // expiringSession and services values.
    override val body: RequestBody
        get() =
            JsonObject().apply {
                // "expiring_session" is only added while the condition returns true
                q.b(this, "expiring_session", true) { isExpiringSession }
                // Only each service's value is sent, in list order; an empty list still produces
                // the "services" field.
                q.e(this, "services", services.map { it.value })
            }.let { p_2.k(it) }

    // Computed once when the object is created, so currentUserId is read at that moment.
    override val url: String = AppComponent.USERS_USERID_SESSION_KEY.publicUrl()
        .format(y_2.e(currentUserId))
    override val headers: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["App-Id"] = appId
            // A null or empty token leaves the header out entirely, so the map then holds only
            // "App-Id".
            if (!authToken.isNullOrEmpty()) map["Access-Token"] = authToken
            return map
        }

    // Requests for the same user share a cache key whatever their services or token.
    override val cacheKey: String get() = currentUserId

    override val isCompressed: Boolean get() = false

    override val isCancellable: Boolean get() = false

    override fun isRetryable(): Boolean = false
}
