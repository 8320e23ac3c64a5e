package chat.cache

import com.sendbird.android.channel.h_2

/**
 * Channel store looked up by channel URL; clear() comes from Clearable.
 */
interface ChannelCache : Clearable {
    fun getUrlsByCustomTypes(customTypes: List<String>): List<Pair<String, String>>

    /**
     * Operator form allows cache[channelUrl] lookups; the result is nullable.
     */
    operator fun get(channelUrl: String): h_2?

    fun updateReadTimes(channelReadStatusMap: Map<String, Long>)
    fun upsertChannels(channels: Collection<h_2>): Boolean
    fun getAllChannels(): List<h_2>
    fun getTimestamp(channel: h_2): Long
    fun hasChannel(channelUrl: String): Boolean
    fun deleteChannels(channelUrls: List<String>): Int
}
