/*
 * Declares inbox reads and updates returned as Flows. Message ids take different types: a String
 * in getInboxStatus and a nullable Int in getInboxMessage and markMessageRead.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.model.InboxMessage
import com.dalnevan.uae.model.InboxResponse
import com.dalnevan.uae.model.TotalMessagesResponse
import kotlinx.coroutines.flow.Flow

interface InboxApi {

    fun getInboxStatus(messageId: String): Flow<ActionResponse>

    fun getInboxMessage(messageId: Int?): Flow<InboxMessage>

    fun markMessageRead(notificationId: Int?, action: String?, msisdn: String?): Flow<ActionResponse>

    fun getTotalMessages(orderId: String, type: String): Flow<TotalMessagesResponse>

    /**
     * page and pageSize may be null, while orderId and type are required, the same pair that
     * getTotalMessages takes.
     */
    fun getInbox(
        page: Int?,
        pageSize: Int?,
        orderId: String,
        type: String
    ) : Flow<InboxResponse>
}
