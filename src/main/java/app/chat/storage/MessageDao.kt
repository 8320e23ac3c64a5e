/*
 * Declares cache operations for BaseMessage objects, most scoped by a string key together with a
 * message, an id or a status; extending CacheStore adds clear() to the contract.
 */
package app.chat.storage

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.e0_2
import com.sendbird.android.message.s_2
import com.sendbird.android.poll.e_2
import com.sendbird.android.poll.f_2

interface MessageDao : CacheStore {
    fun insertMessage(key: String, baseMessage: BaseMessage): Long
    /**
     * The flag parameter defaults to false, so callers can pass only the key and the id.
     */
    fun get(key: String?, id: Long, flag: Boolean = false): BaseMessage?
    fun checkMessages(key: String, list: List<BaseMessage>): List<Boolean>
    /**
     * Returns one Boolean for the whole list, unlike checkMessages, which returns a list of
     * Booleans.
     */
    fun containsMessages(key: String, list: List<BaseMessage>): Boolean
    fun deleteMessages(key: String?, list: List<Long>): Int
    fun getAllMessages(): List<BaseMessage?>?
    fun getMessageStats(list: List<String>, status: e0_2): Pair<Int, Long>
    fun getPendingMessages(flag: Boolean): List<BaseMessage?>?
    fun purgeMessages()
    fun saveVote(key: String, vote: e_2)
    fun savePoll(key: String, poll: f_2)
    fun updateMessage(key: String?, status: e0_2): Int
    fun updateMessageStatus(key: String, id: Long, status: s_2): Boolean
    fun updateSendTimes(list: MutableList<Pair<String, Long>>): Int
}
