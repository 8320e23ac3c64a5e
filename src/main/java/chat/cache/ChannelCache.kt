/*
 * Declares a clearable cache of channels keyed by channel URL, covering lookup, upsert, read-time
 * updates and deletion.
 */
package chat.cache

import com.sendbird.android.channel.BaseChannel

interface ChannelCache : Clearable {
    fun getUrlsByCustomTypes(customTypes: List<String>): List<Pair<String, String>>

    /**
     * Marked operator so callers can write cache[channelUrl].
     */
    operator fun get(channelUrl: String): BaseChannel?

    fun updateReadTimes(channelReadStatusMap: Map<String, Long>)
    fun upsertChannels(channels: Collection<BaseChannel>): Boolean
    fun getAllChannels(): List<BaseChannel>
    fun getTimestamp(channel: BaseChannel): Long
    fun hasChannel(channelUrl: String): Boolean
    fun deleteChannels(channelUrls: List<String>): Int
}
