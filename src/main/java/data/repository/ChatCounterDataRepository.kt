package data.repository

import app.remote.CounterApi
import com.sendbird.android.handler.UnreadMessageCountHandler
import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The support chat's unread message count, as Sendbird Chat reports it; a chat failure ends the flow with it. */
class ChatCounterDataRepository : CounterApi {

    override fun getUnreadCount(): Flow<Int> = callbackFlow {
        SendbirdChat.getTotalUnreadMessageCount(UnreadMessageCountHandler { totalCount, e ->
            if (e != null) {
                close(e)
            } else {
                trySend(totalCount)
                close()
            }
        })
        awaitClose()
    }
}
