/*
 * Declares cache operations for BaseChannel objects looked up by string keys, and inherits clear()
 * from CacheStore, so implementations must also support wiping the store.
 */
package app.chat.storage

import com.sendbird.android.channel.BaseChannel

interface ChannelDao : CacheStore {
    fun findPairs(list: List<String>?): List<Pair<String, String>>
    fun get(key: String?): BaseChannel?
    fun getChannels(): List<BaseChannel?>?
    fun countChannels(keys: List<String>): Int
    fun existsChannel(key: String): Boolean
    fun insertChannel(baseChannel: BaseChannel): Long
    fun removeChannels(baseChannelCollection: Collection<BaseChannel?>): Boolean
    fun updateTimestamps(map: Map<String, Long?>)
}
