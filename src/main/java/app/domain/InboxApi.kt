/*
 * Declares inbox reads and a read-marking write as Flows; most of them are keyed by account number
 * and channel strings.
 */
package app.domain

import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.TotalMessagesResponse
import common.UnitValue
import kotlinx.coroutines.flow.Flow

interface InboxApi {
    fun fetchInboxStatus(accountNumber: String): Flow<UnitValue?>
    /**
     * The messageId is a nullable Int, so this can be called without an ID.
     */
    fun fetchInboxMessage(messageId: Int?): Flow<InboxMessage?>
    fun markMessageRead(messageId: Int?, accountNumber: String, channel: String): Flow<UnitValue?>
    fun fetchTotalMessages(accountNumber: String, channel: String): Flow<TotalMessagesResponse?>
    /**
     * The page and size are nullable Ints with no declared range, while the account number and
     * channel are required.
     */
    fun fetchInbox(page: Int?, size: Int?, accountNumber: String, channel: String): Flow<InboxResponse?>
}
