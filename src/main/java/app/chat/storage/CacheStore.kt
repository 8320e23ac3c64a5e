package app.chat.storage

/**
 * Encapsulates a common cache storage interface
 */
interface CacheStore {
    /**
     * ChannelDao, MessageDao and UserDao all extend this, so callers can clear any of them.
     */
    fun clear()
}
