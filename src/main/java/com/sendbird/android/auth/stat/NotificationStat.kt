/*
 * Holds one notification-related event as a stat and serializes it to a "data" object nested
 * inside the parent's JSON. The SerializedName2 annotations give the field names used by the JSON
 * layer. Equality and hashing look only at action, channelUrl and messageId, so stats that differ
 * only in other fields count as the same entry in sets and maps.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.putValue
import json.SerializedName2

internal class NotificationStat : BaseStat() {
    @SerializedName2("action")
    private var action: String? = null

    @SerializedName2("templateKey")
    private var templateKey: String? = null

    @SerializedName2("channelUrl")
    private var channelUrl: String? = null

    @SerializedName2("tags")
    private var tags: List<String>? = null

    @SerializedName2("messageId")
    private var messageId: Long = 0L

    @SerializedName2("source")
    private var source: String? = null

    @SerializedName2("messageTs")
    private var messageTs: Long = 0L

    @SerializedName2("topic")
    private var topic: String? = null

    @SerializedName2("notification_event_deadline")
    private var notificationEventDeadline: Long? = null

    /**
     * Plain string and number fields go through addProperty, while tags, topic and the deadline go
     * through the putValue extension.
     */
    override fun toJson(): JsonObject = super.toJson().apply {
        val data = JsonObject().apply {
            addProperty("action", action)
            addProperty("template_key", templateKey)
            addProperty("channel_url", channelUrl)
            putValue("tags", tags)
            addProperty("message_id", messageId)
            addProperty("source", source)
            addProperty("message_ts", messageTs)
            putValue("topic", topic)
            putValue("notification_event_deadline", notificationEventDeadline)
        }
        add("data", data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance never equals a NotificationStat.
        if (javaClass != other?.javaClass) return false

        other as NotificationStat

        if (action != other.action) return false
        if (channelUrl != other.channelUrl) return false
        if (messageId != other.messageId) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal stats always hash alike.
     */
    override fun hashCode(): Int {
        var result = action?.hashCode() ?: 0
        result = 31 * result + (channelUrl?.hashCode() ?: 0)
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Lists every field, including those equals ignores. This text shows up in StatStore's
     * appendStat debug log.
     */
    override fun toString(): String {
        return "NotificationStat(action=$action, templateKey=$templateKey, channelUrl=$channelUrl, tags=$tags, messageId=$messageId, source=$source, messageTs=$messageTs, topic=$topic, notificationEventDeadline=$notificationEventDeadline)"
    }
}
