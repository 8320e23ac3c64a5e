/*
 * Builds a body request that reports a push delivery event. The URL comes from PUSH_DELIVERY via
 * url(true). The JSON body always holds the tracking ID and device token, and q.c or q.d add the
 * nullable fields. A Session-Key header is sent only for a non-empty temporary session key, and
 * shouldRetry reports false.
 */
package app.channel.request

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.p_2
import com.sendbird.android.auth.internal.utils.q
import okhttp3.RequestBody
import sendbird.api.ApiEndpoint
import sendbird.push.PushEventType
import sendbird.request.ThrowingBodyRequest

/**
 * The constructor is internal, so only code in the same module can create instances.
 */
class PushDeliveryRequest internal constructor(
    private val pushToken: String,
    private val pushTrackingId: String,
    private val tempSessionKey: String?,
    private val channelKey: String?,
    private val templateKey: String?,
    private val eventType: PushEventType?,
    private val messageId: Long?,
    private val notificationEventDeadline: Long?,
    private val allowedPushNotification: Boolean?
) : ThrowingBodyRequest {
    private var isCancelled: Boolean = false

    private val requestUrl: String = ApiEndpoint.PUSH_DELIVERY.url(true)

    override fun getUrl(): String {
        return requestUrl
    }

    override fun getBody(): RequestBody? {
        val requestData = JsonObject()
        requestData.addProperty("push_tracking_id", pushTrackingId)
        requestData.addProperty("device_token", pushToken)
        q.c(requestData, "message_id", messageId)
        q.d(requestData, "channel_key", channelKey)
        q.d(requestData, "template_key", templateKey)
        q.c(requestData, "notification_event_deadline", notificationEventDeadline)
        // When eventType is null, the safe call passes null to q.c instead of a value.
        q.c(requestData, "event_type", eventType?.value)
        q.c(requestData, "allowed_push_notification", allowedPushNotification)
        return p_2.k(requestData)
    }

    /**
     * A null or empty key yields an empty map. For example, "" gives no headers, while "k1" gives
     * Session-Key: k1.
     */
    override fun getHeaders(): Map<String, String> {
        return tempSessionKey
            ?.takeIf { it.isNotEmpty() }
            ?.let { mapOf("Session-Key" to it) } ?: emptyMap()
    }

    override fun isCancelled(): Boolean {
        return this.isCancelled
    }

    override fun shouldRetry(): Boolean = false
}
